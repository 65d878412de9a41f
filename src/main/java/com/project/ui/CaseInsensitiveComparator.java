/*
 * Keeps a StreamListActivity reference, but each result depends only on the two strings.
 */
package com.project.ui;

import java.util.Comparator;

/**
 * Orders strings ignoring case.
 */
final class CaseInsensitiveComparator
        implements Comparator<String>
{
    final StreamListActivity activity;

    CaseInsensitiveComparator (StreamListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int compare(String strA, String strB) {
        // Example: "abc" vs "ABC" gives 0 and "apple" sorts before "Banana"; a null argument
        // throws NullPointerException.
        return strA.compareToIgnoreCase(strB);
    }
}
