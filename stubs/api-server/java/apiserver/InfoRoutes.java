/* Stand-in server (see ApiServer): stores, scanned product info, promotions, support pages, videos and news. */
package apiserver;

final class InfoRoutes {
    InfoRoutes(ApiServer server) {
    }
}
