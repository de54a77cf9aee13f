package com.velvanex.cloudclassroom.utils;

import com.velvanex.cloudclassroom.widget.HomeImageLoader;

/**
 * The banner image loader of the home header; it loads each banner url through Glide exactly as
 * HomeImageLoader does.
 */
public class GlideImageLoader extends HomeImageLoader {
}
