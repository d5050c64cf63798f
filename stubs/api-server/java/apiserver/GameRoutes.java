/* Stand-in server (see ApiServer): games, turns, gifts and shares (Game/Game.ashx). */
package apiserver;

final class GameRoutes {
    GameRoutes(ApiServer server) {
    }
}
