/*
 * Holds a shared logger and a fixed list of module class names; List.of makes that list
 * unmodifiable.
 */
package com.solraren.android.sdk;

import androidx.annotation.NonNull;

import com.solraren.android.common.features.logging.Logger;

import java.util.List;

public final class ModuleRegistry2 {

    @NonNull
    public static final Logger logger = new Logger();
    public static final List<String> moduleClassNames = List.of("com.solraren.android.ErrorAnalysisModule");
}
