package strings

object DrinkIconNames {
    /** The drawable name of step [n]: ("drink", 5) gives "drink5". */
    @JvmStatic
    fun getIconName(prefix: String, n: Int): String = "$prefix$n"
}
