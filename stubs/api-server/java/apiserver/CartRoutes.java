/* Stand-in server (see ApiServer): orders (rest/V1 orders) and the checkout page. */
package apiserver;

final class CartRoutes {
    CartRoutes(ApiServer server) {
    }
}
