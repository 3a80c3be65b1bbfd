package com.lanrovo.redwood.templates.screen;

import o6.c0_2;

/**
 * Adds no members of its own; all behaviour comes from c0_2.
 */
public final class EmptyFragment extends c0_2 {
}
