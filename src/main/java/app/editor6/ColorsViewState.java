/*
 * Value holder for the list of colours shown on screen; equality, hash and text all defer to the
 * list, so two states with equal lists compare equal and hash alike.
 */
package app.editor6;

import java.util.ArrayList;

public final class ColorsViewState {
    public final ArrayList colorsList;
    
    public ColorsViewState(final ArrayList colorsList) {
        this.colorsList = colorsList;
    }
    
    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof ColorsViewState && this.colorsList.equals(((ColorsViewState)o).colorsList));
    }
    
    @Override
    public final int hashCode() {
        return this.colorsList.hashCode();
    }
    
    @Override
    public final String toString() {
        return org.conscrypt.HashesAndStrings.appendAndEnd(new StringBuilder("ViewState(colorsList="), this.colorsList, ')');
    }
}
