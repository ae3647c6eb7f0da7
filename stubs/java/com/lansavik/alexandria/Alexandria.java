// Replaces the maker's library com.lansavik.alexandria (not available here): its id and data version.
package com.lansavik.alexandria;

public class Alexandria
{
    public static final String MOD_ID = "alexandria";
    // The data version stamped on stored entities.
    public static final int VERSION = 1;
}
