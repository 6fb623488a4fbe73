/*
 * Routes values emitted by a Kotlin Flow to one of two callbacks: one with no argument and one
 * that takes a value. The two constructors differ only in parameter order, and that order sets
 * mode. Mode 0 expects AutoFixSubmitParams values and mode 1 expects PhoneState values; a value of
 * the other type fails its cast. emit returns Unit.INSTANCE directly and never suspends.
 */
package app.flow;

import app.autofix.AutoFixAction;
import app.autofix.AutoFixSubmitParams;
import app.autofix.EventValue;

import app.phone.PhoneState;
import app.phone.PhoneSuccess;
import app.phone.ResultFailure;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowCollector;

public final class ActionCollector implements FlowCollector {
    public final Function0 onNoArg;
    public final Function1 onWithArg;
    public final int mode;

    public ActionCollector(Function0 onNoArg, Function1 onWithArg) {
        this.mode = 0;
        this.onNoArg = onNoArg;
        this.onWithArg = onWithArg;
    }

    public ActionCollector(Function1 onWithArg, Function0 onNoArg) {
        this.mode = 1;
        this.onWithArg = onWithArg;
        this.onNoArg = onNoArg;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        int i = this.mode;
        Function0 function0 = this.onNoArg;
        Function1 function1 = this.onWithArg;
        switch (i) {
            // An AutoFixAction fires onNoArg and an EventValue passes its value to onWithArg; any
            // other subtype is ignored.
            case 0:
                AutoFixSubmitParams finished = (AutoFixSubmitParams) value;
                if (finished instanceof AutoFixAction) {
                    function0.invoke();
                } else if (finished instanceof EventValue) {
                    function1.invoke(((EventValue) finished).value);
                }
                return Unit.INSTANCE;
            // Any mode other than 0 lands here: PhoneSuccess passes its phone to onWithArg,
            // ResultFailure fires onNoArg, and other states do nothing.
            default:
                PhoneState state = (PhoneState) value;
                if (state instanceof PhoneSuccess) {
                    function1.invoke(((PhoneSuccess) state).phone);
                } else if (state instanceof ResultFailure) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
