package com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.background;
public class LruBitmapCache {}
