/*
 * A lambda continuation that is also a two-argument function; both bodies only return null, so
 * only its printing is exercised.
 */
package coroutines.internal;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Java, so kotlin-reflect finds no metadata to misread as a function's. */
class JavaLambda extends LambdaContinuation implements Function2<Object, Continuation<Object>, Object> {
    JavaLambda(Continuation<Object> completion) { super(completion); }

    @Override protected Object invokeSuspend(Object result) { return null; }

    @Override public Object invoke(Object p1, Continuation<Object> p2) { return null; }
}
