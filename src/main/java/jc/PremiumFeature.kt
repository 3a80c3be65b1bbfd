package jc

/**
 * A premium feature the editor asks for (MainEditorViewModel.NavigationEvent.OpenPremium); the
 * premium screen is opened for it with the project it is used in (ce.PremiumContext).
 */
interface PremiumFeature
