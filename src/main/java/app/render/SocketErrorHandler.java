/*
 * Error handler for socket flows whose label picks one of three reactions to a throwable: printing
 * its stack trace, or logging it under one of two messages. invoke makes a fresh handler with the
 * same reaction, stores the throwable in it and runs invokeSuspend at once. Each call therefore
 * works on its own instance, and every path returns f0_2.a.
 */
package app.render;

import app.logging.Logger2;

import app.util5.AppUtils2;

import fj0.f0_2;

import jj0.c_2;

import kj0.a_2;

import lj0.i_2;

import app.stock.j_2;

import uj0.f_2;

public final class SocketErrorHandler extends i_2 implements f_2 {
    public Throwable error;
    public final int label;


    public SocketErrorHandler(int arity, int label, c_2 continuation) {
        super(arity, continuation);
        this.label = label;
    }

    @Override
    public final Object invoke(Object flow, Object cause, Object completion) {

        j_2 collector = (j_2) flow;
        Throwable throwable = (Throwable) cause;
        c_2 continuation = (c_2) completion;

        switch (label) {
            case 0: {
                    // Label 0 gives a label-0 handler, and its error must be set before
                    // invokeSuspend reads it.
                    SocketErrorHandler handler = new SocketErrorHandler(3, 0, continuation);
                    handler.error = throwable;

                    f0_2 unit = f0_2.a;
                    handler.invokeSuspend(unit);
                    return unit;
            }
            case 1: {

                    SocketErrorHandler handler = new SocketErrorHandler(3, 1, continuation);
                    handler.error = throwable;

                    f0_2 unit = f0_2.a;
                    handler.invokeSuspend(unit);
                    return unit;
            }

            default: {

                    // Any label other than 0 or 1 maps to label 2, and that handler also takes the
                    // default branch.
                    SocketErrorHandler handler = new SocketErrorHandler(3, 2, continuation);
                    handler.error = throwable;

                    f0_2 unit = f0_2.a;
                    handler.invokeSuspend(unit);
                    return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        switch (label) {
            case 0: {
                Throwable thError = error;

                a_2 suspended = a_2.COROUTINE_SUSPENDED;
                // The incoming value goes to AppUtils2.checkResult before the error is reported.
                AppUtils2.checkResult(obj);

                thError.printStackTrace();

                return f0_2.a;
            }
            case 1: {
                Throwable thError = error;

                a_2 suspended = a_2.COROUTINE_SUSPENDED;
                AppUtils2.checkResult(obj);

                Logger2.INSTANCE.error(thError, "Error processing socket event");

                f0_2 unit = f0_2.a;
                return unit;
            }

            // Labels other than 0 and 1 log under the socket flow message.
            default:

                Throwable thError = error;

                a_2 suspended = a_2.COROUTINE_SUSPENDED;
                AppUtils2.checkResult(obj);

                Logger2.INSTANCE.error(thError, "Socket flow error");

                return f0_2.a;
        }
    }

}
