/*
 * HTTP interface with one GET call for template categories, filtered by a language query
 * parameter. It is written in continuation style, and its result is an HttpResponse wrapping an
 * ApiResponse with a list of Category.
 */
package app.templates;

import com.lanrovo.core.ApiResponse;
import com.lanrovo.templates.data.models.Category;

import coroutines.Continuation;

import http.GetRequest;
import http.QueryParam;

import java.util.List;

import network.HttpResponse;

import runtime.MetadataMarker;

@MetadataMarker
public interface TemplateCategoryApi {
    @GetRequest(
            value = "v1/templates/categories"
    )
    Object fetchCategories(
            @QueryParam(
                    value = "language"
            ) String language,
            Continuation<? super HttpResponse<ApiResponse<List<Category>>>> continuation
    );

}
