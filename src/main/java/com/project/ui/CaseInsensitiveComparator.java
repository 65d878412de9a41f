package com.project.ui;

import java.util.Comparator;

/**
 * Orders strings ignoring case. A non-String argument throws ClassCastException.
 */
final class CaseInsensitiveComparator
        implements Comparator
{
    final StreamListActivity activity;

    CaseInsensitiveComparator (StreamListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int compare(Object objA, Object objB) {
        String strA = (String) objA;
        String strB = (String) objB;
        return strA.compareToIgnoreCase(strB);
    }
}
