package app.compose4;

import functions.ComposeCallback;
import app.compose.lambda.ComposeLambda3;
import functions.ContextMenuCallback;
import functions.Listener;
import functions.SuspendAction;
import kotlin.jvm.functions.Function2;
import functions.Validator;

import kotlin.jvm.internal.FunctionBase;

/**
 * Combines these callback interfaces so that one implementation can be handed wherever any of them
 * is expected.
 */
public interface MultiListener extends Function2, ContextMenuCallback, ComposeLambda3, Validator, ComposeCallback, SuspendAction, Listener, FunctionBase {
}
