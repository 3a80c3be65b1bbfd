package app.tasks2

/** How the stock tab lays out its results: two columns of tiles, or one row a result. */
enum class StocksLayoutMode { Grid, List }
