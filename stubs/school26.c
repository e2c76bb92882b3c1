/* Stand-in for libschool26.so, the game's native core (renderer and game logic), which is not
   rebuilt: empty, so that System.loadLibrary("school26") succeeds. */
