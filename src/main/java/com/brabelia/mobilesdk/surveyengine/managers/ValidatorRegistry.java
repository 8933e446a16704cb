package com.brabelia.mobilesdk.surveyengine.managers;

import com.brabelia.mobilesdk.surveyengine.ConstraintType2;
import com.brabelia.mobilesdk.surveyengine.validators.MultiItemSelectedValidator;
import com.brabelia.mobilesdk.surveyengine.validators.NumberValidator;
import com.brabelia.mobilesdk.surveyengine.validators.RangeValidator;
import com.brabelia.mobilesdk.surveyengine.validators.RequiredValidator;
import com.brabelia.mobilesdk.surveyengine.validators.ScriptValidator;
import com.brabelia.mobilesdk.surveyengine.validators.SizeValidator;
import com.brabelia.mobilesdk.surveyengine.validators.XssSafeValidator;

import cr.v_2;

import java.util.Map;

import kotlin.collections.j0_2;

/**
 * Maps each constraint type to the validator that checks it.
 */
public final class ValidatorRegistry extends EngineContextHolder {

    /**
     * Validators are created once per registry, so every check for a constraint type goes through
     * the same instance. Adding a constraint type means adding its pair here.
     */
    public final Map validators =
                        j0_2.n(v_2.a(ConstraintType2.REQUIRED, new RequiredValidator()),
                        v_2.a(ConstraintType2.RANGE, new RangeValidator()),
                        v_2.a(ConstraintType2.XSS_SAFE, new XssSafeValidator()),
                        v_2.a(ConstraintType2.NUMBER, new NumberValidator()),
                        v_2.a(ConstraintType2.SCRIPT, new ScriptValidator()),
                        v_2.a(ConstraintType2.MULTI_ITEM_SELECTED, new MultiItemSelectedValidator()),

    v_2.a(ConstraintType2.SIZE, new SizeValidator()));
}
