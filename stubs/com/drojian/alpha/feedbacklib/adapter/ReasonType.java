// Stand-in for the com.drojian feedback library (not served): one reason the user can tick on the
// feedback page, carried in the intent's "reasonList" extra.
package com.drojian.alpha.feedbacklib.adapter;

import java.io.Serializable;

public class ReasonType implements Serializable {
    public final String name;

    public ReasonType(String name) {
        this.name = name;
    }
}
