/*
 * Keeps the given TemplatesViewModel as client, a final field set once in the constructor.
 */
package app.templates3;

import app.templates4.CategoryTemplatesParams;

import video.list.TemplatesViewModel;

public final class ResultHolder {
    public ResultHolder(TemplatesViewModel templatesViewModel, CategoryTemplatesParams categoryTemplatesParams) {
        super();
        this.client = templatesViewModel;

    }

    public final TemplatesViewModel client;
}
