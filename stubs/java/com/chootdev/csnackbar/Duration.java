// Stand-in for the csnackbar library (com.chootdev.csnackbar), which no package registry serves.
package com.chootdev.csnackbar;

public enum Duration {
    SHORT
}
