/*
 * Joins several function and callback interfaces into one type, so a single object can be passed
 * wherever any of them is expected.
 */
package app.compose4;

import functions.ComposeCallback;
import functions.ComposeLambda3;
import functions.ContextMenuCallback;
import functions.Listener;
import functions.SuspendAction;
import functions.SuspendFunction2;
import functions.Validator;

import lang.FunctionBase;

public interface MultiListener extends SuspendFunction2, ContextMenuCallback, ComposeLambda3, Validator, ComposeCallback, SuspendAction, Listener, FunctionBase {
}
