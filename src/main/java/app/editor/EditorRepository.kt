package app.editor

import com.lanrovo.videocore.models.RenderRequestDto
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/** The render of a template project: the project's editor data rendered in the asked quality. */
interface RenderApi {
    @POST("v1/projects/{projectId}/render")
    suspend fun render(@Path("projectId") projectId: Long, @Body request: RenderRequestDto): Response<ResponseBody>
}

/** What the render service answered a render request (the HTTP answer the caller reads its code from). */
class RenderOutcome(val http: Response<ResponseBody>)

/**
 * The template editor's repository of renders (RenderViewModel's editorRepository): asks the render
 * service to render a project (the call the tree names, `renderRequest`, whose address it does not
 * hold: `v1/projects/{id}/render` is this project's); its progress comes through the socket.
 */
class EditorRepository(private val api: RenderApi) {
    suspend fun renderRequest(projectId: Long, request: RenderRequestDto): RenderOutcome =
        RenderOutcome(api.render(projectId, request))
}
