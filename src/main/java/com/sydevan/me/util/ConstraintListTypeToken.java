/*
 * Captures the generic type List<Constraint> so Gson can deserialize JSON arrays of constraints.
 */
package com.sydevan.me.util;

import com.google.gson.reflect.TypeToken;
import com.torlevex.api.db.entity.others.Constraint;

import java.util.List;

class ConstraintListTypeToken extends TypeToken<List<Constraint> > {
    public ConstraintListTypeToken() {
    }
}
