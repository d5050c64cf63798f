/* Stand-in server (see ApiServer): accounts, OTPs, profiles and member cards (UserLogin/User.ashx). */
package apiserver;

final class AccountRoutes {
    AccountRoutes(ApiServer server) {
    }
}
