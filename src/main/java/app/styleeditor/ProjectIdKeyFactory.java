/*
 * No-argument function that builds a key by passing a three-element array to AiImageApi.createKey:
 * the template type, the boxed project id and the boxed template id. A new array with the same
 * contents is made on each call.
 */
package app.styleeditor;

import app.aiimage.AiImageApi;
import app.redwood.params.TemplateType;
import kotlin.jvm.functions.Function0;

public final class ProjectIdKeyFactory implements Function0 {
    public final TemplateType templateType;
    public final long projectId;
    public final long templateId;

    public ProjectIdKeyFactory(TemplateType templateType, long projectId, long templateId) {
        this.templateType = templateType;
        this.projectId = projectId;
        this.templateId = templateId;
    }

    @Override
    public final Object invoke() {
        return AiImageApi.createKey(new Object[]{this.templateType, Long.valueOf(this.projectId), Long.valueOf(this.templateId)});
    }
}
