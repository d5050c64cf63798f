// Plain stand-in for the Facebook SDK (a sign-in and share service that is not rebuilt): the
// response of a Graph request; the stand-in's requests always succeed.
package com.facebook;

public class GraphResponse {
    GraphResponse() {
    }
}
