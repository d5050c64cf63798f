/* Stand-in server (see ApiServer): products, filters, detail, favourites, search, stock per branch. */
package apiserver;

final class ProductRoutes {
    ProductRoutes(ApiServer server) {
    }
}
