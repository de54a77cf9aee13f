/*
 * Plain stand-in for the Polyv live SDK (com.easefun.polyv.livescenes), which no registry
 * serves: the kind of a live channel.
 */
package com.easefun.polyv.livescenes.config;

public enum PolyvLiveChannelType {
    CLOUD_CLASS
}
