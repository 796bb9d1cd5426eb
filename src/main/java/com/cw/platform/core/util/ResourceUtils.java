/*
 * Finds resources by their string names at run time rather than through generated R fields, and
 * wraps a few visibility changes.
 */
package com.cw.platform.core.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Resources found by name in the context's own package.
 */
public class ResourceUtils {

    private static int getId(Context context, String name, String type) {
        // getIdentifier answers 0 when this package has no resource of that name and type; callers
        // pass it on unchecked.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getStyleId(Context context, String name) {
        return getId(context, name, "style");
    }

    /**
     * The view inflated from the named layout; root only gives it its layout parameters.
     */
    public static View inflateLayout(Context context, String name, ViewGroup root) {
        // With attachToRoot false the caller must add the view itself; an unknown layout name
        // gives id 0, and inflate throws.
        return LayoutInflater.from(context).inflate(getId(context, name, "layout"), root, false);
    }

    public static View findViewByName(View view, String name) {
        return view.findViewById(getId(view.getContext(), name, "id"));
    }

    public static void hideView(View view) {
        // GONE also gives up the view's layout space, unlike INVISIBLE.
        view.setVisibility(View.GONE);
    }

    public static void setViewVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
