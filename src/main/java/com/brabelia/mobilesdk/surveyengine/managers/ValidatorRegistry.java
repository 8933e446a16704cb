/*
 * Keeps one validator per constraint type, built once when the registry is created.
 */
package com.brabelia.mobilesdk.surveyengine.managers;

import com.brabelia.mobilesdk.surveyengine.ConstraintType2;
import com.brabelia.mobilesdk.surveyengine.validators.MultiItemSelectedValidator;
import com.brabelia.mobilesdk.surveyengine.validators.NumberValidator;
import com.brabelia.mobilesdk.surveyengine.validators.RangeValidator;
import com.brabelia.mobilesdk.surveyengine.validators.RequiredValidator;
import com.brabelia.mobilesdk.surveyengine.validators.ScriptValidator;
import com.brabelia.mobilesdk.surveyengine.validators.SizeValidator;
import com.brabelia.mobilesdk.surveyengine.validators.XssSafeValidator;

import kotlin.Pair;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class ValidatorRegistry extends EngineContextHolder {

    /**
     * Kotlin's mapOf builds an insertion-ordered map with seven entries keyed by ConstraintType2.
     * Each value is a single validator instance shared by every lookup through this registry.
     * Because the Map is raw, callers cast values they get, and a constraint type not listed here
     * yields null.
     */
    public final Map validators =
                        MapsKt.mapOf(new Pair<>(ConstraintType2.REQUIRED, new RequiredValidator()),
                        new Pair<>(ConstraintType2.RANGE, new RangeValidator()),
                        new Pair<>(ConstraintType2.XSS_SAFE, new XssSafeValidator()),
                        new Pair<>(ConstraintType2.NUMBER, new NumberValidator()),
                        new Pair<>(ConstraintType2.SCRIPT, new ScriptValidator()),
                        new Pair<>(ConstraintType2.MULTI_ITEM_SELECTED, new MultiItemSelectedValidator()),

    new Pair<>(ConstraintType2.SIZE, new SizeValidator()));
}
