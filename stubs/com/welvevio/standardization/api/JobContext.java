// Stand-in for the data-standardization platform's plug-in API, which no registry serves.
package com.welvevio.standardization.api;

/**
 * Handed in by the platform with each call; the plug-in reads none of it.
 */
public interface JobContext {
}
