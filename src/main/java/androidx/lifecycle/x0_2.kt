/*
 * Packs many unrelated coroutine bodies into one suspend function object. A case number chosen at
 * construction selects the body that invoke runs, and up to six untyped argument slots carry that
 * body's inputs. Each body casts the slots it needs back to concrete types, so a slot that does
 * not match its case throws a ClassCastException only when invoke runs. The bodies cover
 * lifecycle-bound work, data migration, pointer input, image uploads, sign-in and sign-up
 * requests, channel collection and mutually exclusive mutations. The sign-in flow builds a second
 * instance with case 5 to run the network request on the IO dispatcher, and it reads that
 * instance's result as a LoginResult.
 */
package androidx.lifecycle

import account.AppDispatchers
import account.LoginErrors
import account.LoginResult
import account.LoginSuccess
import aiimage.AiImageViewModel
import aiimagecontract.ImageUploaded
import aiimagecontract.ShowUploadError
import aiimagecontract.UploadFailed
import android.view.View
import androidx.compose.animation.core.MutationInterruptedException
import apiresult.ApiError
import apiresult.ApiSuccess
import auth.AuthRepository
import auth.SignUpConflict
import auth.SignUpFailure
import auth.SignUpSuccess
import com.lanrovo.auth.utils.IncorrectPasswordException
import com.lanrovo.auth.utils.UserMFARequiredException
import com.lanrovo.auth.utils.UserSuspensionException
import com.lanrovo.core.ApiResponse
import com.lanrovo.core.ErrorBodyHelper
import com.lanrovo.core.model.obmelio.ReferenceImage
import com.lanrovo.core.models.AuthUser
import com.lanrovo.videoeditor.data.models.media.MediaData
import com.lanrovo.videoeditor.data.models.media.MediaImage
import com.lanrovo.jalvomex.R
import credentialkeys.CredentialKey
import delivery.ResultDelivery
import errors.ErrorBodyParser
import ids.RequestIds
import java.io.File
import java.util.concurrent.CancellationException
import jobs.LaunchedTask
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import listeners.UploadListeners
import loading.LoadTask
import login.GenericError
import login.IncorrectPassword
import login.LoadingChanged
import login.LoggedIn
import login.LoginViewModel
import login.MfaRequired
import login.ShowMessage
import login.UserSuspended
import media.MediaRepository
import multipart.MultipartParts
import progress.ProgressCallbacks
import referenceimages.ReferenceImagesViewModel
import referenceimagescontract.ImagesUpdated
import referenceimagescontract.LimitExceeded
import referenceimagescontract.ReferenceImagesState
import app.editor.references.ShowError
import requestbody.ContentRequestBody
import resource.Resource
import session.SaveUserTask
import uitext.StringResourceText

/**
 * The secondary constructors fill slots from the end, so a constructor that takes fewer values
 * leaves the leading slots null. A case must therefore read only the slots its own constructor
 * sets. Example: the four-value constructor with case 5 puts the repository in thirdArg and the
 * MFA code in sixthArg.
 */
@Suppress("UNCHECKED_CAST")
class x0_2 private constructor(
    private val caseIndex: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val fourthArg: Any?,
    private val fifthArg: Any?,
    private val sixthArg: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Case 0 stores the lifecycle, target state, launch scope and block in slots three to six,
     * which are the slots runLifecycleObserver reads.
     */
    constructor(
        lifecycle: Lifecycle,
        state: Lifecycle.State,
        scope: CoroutineScope,
        block: suspend CoroutineScope.() -> Unit,
    ) : this(0, null, null, lifecycle, state, scope, block)

    constructor(second: Any?, third: Any?, fourth: Any?, fifth: Any?, sixth: Any?, caseIndex: Int) :
        this(caseIndex, null, second, third, fourth, fifth, sixth)

    constructor(third: Any?, fourth: Any?, fifth: Any?, sixth: Any?, caseIndex: Int) :
        this(caseIndex, null, null, third, fourth, fifth, sixth)

    constructor(fifth: Any?, sixth: Any?, caseIndex: Int) :
        this(caseIndex, null, null, null, null, fifth, sixth)

    /**
     * Case 4 is the only case that uses firstArg, which holds a reference whose element may be
     * null.
     */
    constructor(
        scaleFactorRef: Ref.ObjectRef<k3.z1_2?>,
        recomposer: u1.t1_2,
        lifecycleOwner: LifecycleOwner,
        observer: k3.b3_2,
        view: View,
    ) : this(4, scaleFactorRef, null, recomposer, lifecycleOwner, observer, view)

    /**
     * This is case 11, but any case number outside 0 to 10 also reaches runMutation through the
     * else branch.
     */
    constructor(mutatorMutex: y.n0_2, block: suspend () -> Any?) :
        this(11, null, null, null, null, mutatorMutex, block)

    /**
     * For case 1 the argument is the data being migrated. For every other case it must be a
     * CoroutineScope, or the cast below throws before any body runs.
     */
    override suspend fun invoke(value: Any?): Any? {
        if (caseIndex == 1) {
            return runPreferenceCollect(value)
        }
        val scope = value as CoroutineScope
        return when (caseIndex) {
            0 -> runLifecycleObserver()
            2 -> runDialogFlow(scope)
            3 -> runReferenceImageUpload()
            4 -> runViewDecorate(scope)
            5 -> runLoginRequest()
            6 -> runSignUpRequest()
            7 -> runJobGroup(scope)
            8 -> runReferenceImageCheck()
            9 -> runLoginFlow()
            10 -> runCollectionLoop(scope)
            else -> runMutation(scope)
        }
    }

    /**
     * Suspends until the continuation handed to the observer is resumed or the caller is
     * cancelled. A lifecycle already in DESTROYED returns at once and registers nothing.
     */
    private suspend fun runLifecycleObserver() {
        val lifecycle = thirdArg as Lifecycle

        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }

        // The references are created outside the suspending block so the finally clause can reach
        // the job and observer set inside it, even when cancellation interrupts the suspension.
        val launchedJob = Ref.ObjectRef<Job?>()
        val observer = Ref.ObjectRef<LifecycleObserver?>()
        try {
            val state = fourthArg as Lifecycle.State
            val scope = fifthArg as CoroutineScope
            val block = sixthArg as suspend CoroutineScope.() -> Unit
            suspendCancellableCoroutine<Unit> { continuation ->
                val startWorkEvent = Lifecycle.Event.upTo(state)
                // upTo gives the event that moves the lifecycle up into the target state, and
                // downFrom gives the event that moves it down out of that state. Both go to the
                // observer together with the shared job reference, mutex and continuation.
                val cancelWorkEvent = Lifecycle.Event.downFrom(state)
                val mutex = Mutex()
                val lifecycleObserver = w0_2(
                    startWorkEvent,
                    launchedJob,
                    scope,
                    cancelWorkEvent,
                    continuation,
                    mutex,
                    block,
                )
                // The observer is stored before it is added, so the finally clause can remove it
                // even if cancellation arrives right after registration.
                observer.element = lifecycleObserver
                lifecycle.addObserver(lifecycleObserver)
            }
        } finally {
            // Runs on normal completion and on cancellation alike. Any job held by then is
            // cancelled, and the observer is detached so the lifecycle keeps no reference to it.
            launchedJob.element?.cancel()
            observer.element?.let { lifecycle.removeObserver(it) }
        }
    }

    // Runs every migration that applies to the data and keeps its cleanup for later.
    private suspend fun runPreferenceCollect(value: Any?): Any? {
        // Migrations run in list order, and each one that passes its check receives the output of
        // the previous one. Example: with migrations A and B where only B applies, the data passes
        // A unchanged, B transforms it, and cleanUps gains one entry.
        val migrations = fifthArg as List<e6.c_2<Any?>>
        // cleanUps is a list supplied by the caller; entries are only appended here, so repeated
        // calls accumulate them.
        val cleanUps = sixthArg as ArrayList<Any?>

        var data = value
        for (migration in migrations) {
            if (migration.a(data)) {
                cleanUps.add(c1.u0_2(migration, null, 1))
                data = migration.b.invoke(e6.e_2(migration.e.value, migration.f), data)
            }
        }
        return data
    }

    /**
     * The scope from invoke and the four optional callbacks are bundled with a press scope built
     * over the same pointer input scope. The nullable casts let any callback be absent without
     * failing.
     */
    private suspend fun runDialogFlow(scope: CoroutineScope) {
        val pointerInputScope = secondArg as d3.v_2
        val pressScope = e0.n2_2(pointerInputScope)
        e0.l.k(
            pointerInputScope,
            e0.s3_2(
                scope,
                thirdArg as Function3<Any?, Any?, Any?, Any?>?,
                fourthArg as Function1<Any?, Any?>?,
                fifthArg as Function1<Any?, Any?>?,
                sixthArg as Function1<Any?, Any?>?,
                pressScope,
                null,
            ),
        )
    }

    /**
     * Images already marked uploaded are skipped. Every other early exit reports through the view
     * model instead of throwing.
     */
    private suspend fun runReferenceImageUpload() {
        val image = fifthArg as ReferenceImage
        val viewModel = sixthArg as AiImageViewModel
        val userRepository = viewModel.userRepository
        val appContext = viewModel.context

        if (image.isUploaded) {
            return
        }

        val resolver = appContext.contentResolver
        if (resolver == null) {
            viewModel.sendEffect(ShowUploadError(StringResourceText(R.string.general_somethingWrong)))
            return
        }

        val uri = image.uri
        // A file URI is wrapped straight from its path, and a file URI without a path yields no
        // source. Other schemes go through the context-based factory, whose null result is handled
        // the same way.
        val source: h6.a_2? = if (uri.scheme == "file") {
            val path = uri.path
            if (path != null) {
                val file = File(path)
                h6.b_2().also { builder -> builder.a = file }
            } else {
                null
            }
        } else {
            h6.a_2.a(appContext, uri)
        }

        if (source == null) {
            viewModel.sendEffect(ShowUploadError(StringResourceText(R.string.general_somethingWrong)))
            return
        }

        // A local storage check runs before any network work. If it fails, the call reports status
        // 403 with the name LimitExceedsError, the same pair the ApiError branch reads from a
        // server response.
        if (!userRepository.hasStorageFor(source)) {
            viewModel.onAction(UploadFailed(403, "LimitExceedsError", image.id))
            return
        }

        // Runs before the request body is built, so preparation happens only for uploads that
        // passed every local check.
        viewModel.uploadPreparer.prepare()

        val body = ContentRequestBody(source.d(), resolver, uri, ProgressCallbacks(18))
        val imagePart = MultipartParts.createImagePart(image.name, source.b(), body)

        when (val updateResult = MediaRepository.uploadImage(viewModel.mediaRepository, imagePart)) {
            is ApiSuccess -> {
                // Only the first returned image is used. An empty list ends the call without
                // notifying the view model.
                val saved = ((updateResult.value as ApiResponse<*>).data as MediaData).images
                    .firstOrNull() as MediaImage? ?: return
                // The copy keeps every other field of the local image and takes only the media id
                // and URL from the server. Storage usage is refreshed only after a successful
                // upload.
                val updated = image.copy(mediaId = saved.id, url = saved.url)
                viewModel.onAction(ImageUploaded(updated))
                userRepository.refresh()
            }

            is ApiError -> {
                // Status and error name may each be null when the error body or its meta is
                // missing; they are passed on unchanged.
                val status = (updateResult.errorBody() as ErrorBodyHelper?)?.status
                val errorName = (updateResult.errorBody() as ErrorBodyHelper?)?.meta?.name
                viewModel.onAction(UploadFailed(status, errorName, image.id))
            }
        }
    }

    /**
     * Suspends for as long as the recomposer work inside withContext runs. However that ends, the
     * finally clause stops the launched job and unregisters the observer from the owner's
     * lifecycle.
     */
    private suspend fun runViewDecorate(scope: CoroutineScope) {
        val observer = fifthArg as k3.b3_2
        val lifecycleOwner = fourthArg as LifecycleOwner

        var durationScaleJob: Job? = null
        try {
            val scaleFactor = (firstArg as Ref.ObjectRef<k3.z1_2?>).element
            // When the reference holds a value, that value is given the current duration scale,
            // and then a job is launched in the scope with both. Otherwise no job starts and the
            // finally clause has nothing to cancel.
            durationScaleJob = if (scaleFactor != null) {
                val durationScale = k3.c3_2.a((sixthArg as View).context.applicationContext)
                scaleFactor.g.o(durationScale.value)
                scope.launch(block = ji.g_2(durationScale, scaleFactor, null, 3))
            } else {
                null
            }

            val recomposer = thirdArg as u1.t1_2
            withContext(
                recomposer.a,
                bb0.l(recomposer, u1.s1_2(recomposer, null), u1.p_2.u(coroutineContext), null, 23),
            )
        } finally {
            durationScaleJob?.cancel()
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    /**
     * Returns LoginSuccess or a login error value, but throws for the three 401 cases that
     * runLoginFlow maps to effects.
     */
    private suspend fun runLoginRequest(): Any {
        val repository = thirdArg as AuthRepository
        val requestId = RequestIds.newId()
        val signature = AuthRepository.createSignature(repository, requestId)
        val result = repository.api.logIn(
            requestId,
            signature,
            fourthArg as String?,
            fifthArg as String?,
            sixthArg as Long?,
        )

        val rawResponse = result.a
        val statusCode = rawResponse.J
        // When V is false, failures are tested in this order: a suspension code under HTTP 401,
        // then an MFA code with status 401 in the parsed body, then any other 401. Example: HTTP
        // 401 whose body has code USER_MFA_REQUIRED and status 401 throws
        // UserMFARequiredException. HTTP 401 with an unparseable body throws
        // IncorrectPasswordException. HTTP 500 returns a login error built from the body's
        // message.
        if (!rawResponse.V) {
            val error: ErrorBodyHelper? = ErrorBodyParser.parse(result)
            if (statusCode == 401 && error?.code == "USER_SUSPENDED") {
                throw UserSuspensionException()
            }
            if (error != null && error.status == 401 && error.code == "USER_MFA_REQUIRED") {
                throw UserMFARequiredException
            }
            if (statusCode == 401) {
                throw IncorrectPasswordException
            }
            return LoginErrors.create(error?.message ?: "", null, 6)
        }

        // result.b is asserted non-null on this path, so a success response without a body throws
        // NullPointerException.
        val user = (result.b!! as ApiResponse<*>).data as AuthUser
        val userRepository = repository.userRepository
        // The user is saved on the default dispatcher, and this call waits for the save before
        // returning success.
        withContext(
            (userRepository.dispatchers as AppDispatchers).defaultDispatcher,
            SaveUserTask(userRepository, user, null, 8),
        )
        return LoginSuccess(user, null, null)
    }

    /**
     * The repository comes from secondArg and three strings from slots three to five, with the
     * email in fifthArg. That email is echoed back in SignUpSuccess.
     */
    private suspend fun runSignUpRequest(): Any {
        val email = fifthArg as String?
        val repository = secondArg as AuthRepository
        val requestId = RequestIds.newId()
        val signature = AuthRepository.createSignature(repository, requestId)
        val result = repository.api.signUp(
            requestId,
            signature,
            thirdArg as String?,
            fourthArg as String?,
            email,
            sixthArg as String?,
        )

        if (!result.a.V) {
            val error: ErrorBodyHelper? = ErrorBodyParser.parse(result)
            // Only a parsed body with status 409 becomes SignUpConflict. Any other failure,
            // including an unparseable body, becomes SignUpFailure.
            if (error != null && error.status == 409) {
                return SignUpConflict
            }
            return SignUpFailure
        }
        return SignUpSuccess(email)
    }

    /**
     * Starts the loader with async and awaits it at once, so nothing here runs alongside it. A
     * failure in the loader propagates out of await and skips everything after it.
     */
    private suspend fun runJobGroup(scope: CoroutineScope) {
        val loader = fourthArg as suspend () -> Any?
        val job = scope.async(block = LoadTask(loader, null, 0))

        val response = job.await() as Resource
        val onData = fifthArg as Function1<Any?, Any?>?
        val onDelivered = sixthArg as Function2<Any?, Any?, Any?>?
        var data = response.data
        // A failed response drops its data even when some is present. Delivery therefore happens
        // only for a success with non-null data, and that data must be a List or the cast throws.
        if (!response.isSuccess || data == null) {
            data = null
        }

        // Delivery runs in the scope's context and finishes before the completion block in
        // thirdArg. That block runs whether or not anything was delivered.
        if (data != null) {
            withContext(
                scope.coroutineContext,
                ResultDelivery(onData, onDelivered, data as List<*>, null, 25),
            )
        }

        (thirdArg as suspend () -> Any?).invoke()
    }

    /**
     * Returns true when the image is already uploaded or the upload succeeds, and false on every
     * other path after sending an effect. Unlike runReferenceImageUpload, it gets the source only
     * from the context-based factory, with no separate path for file URIs.
     */
    private suspend fun runReferenceImageCheck(): Boolean {
        val image = fifthArg as ReferenceImage
        val viewModel = sixthArg as ReferenceImagesViewModel
        val userRepository = viewModel.userRepository
        val appContext = viewModel.context

        if (image.isUploaded) {
            return true
        }

        val resolver = appContext.contentResolver
        if (resolver == null) {
            viewModel.sendEffect(ShowError(StringResourceText(R.string.general_somethingWrong)))
            return false
        }

        val uri = image.uri
        val source = h6.a_2.a(appContext, uri)

        // A failed storage check sends LimitExceeded directly and makes no upload attempt.
        if (!userRepository.hasStorageFor(source)) {
            viewModel.sendEffect(LimitExceeded)
            return false
        }

        viewModel.uploadPreparer.prepare()

        val body = ContentRequestBody(source.d(), resolver, uri, UploadListeners(28))
        val imagePart = MultipartParts.createImagePart(image.name, source.b(), body)

        return when (val result = MediaRepository.uploadImage(viewModel.mediaRepository, imagePart)) {
            is ApiSuccess -> {
                val saved = ((result.value as ApiResponse<*>).data as MediaData).images
                    .firstOrNull() as MediaImage? ?: return false
                // The current state's list is rebuilt with only the entry whose id matches
                // replaced. If no entry matches, the list is sent back unchanged.
                val updatedImages = (viewModel.state.value as ReferenceImagesState).images
                    .map { referenceImage ->
                        if (referenceImage.id == image.id) {
                            referenceImage.copy(mediaId = saved.id, url = saved.url)
                        } else {
                            referenceImage
                        }
                    }

                viewModel.onAction(ImagesUpdated(updatedImages))
                userRepository.refresh()
                true
            }

            is ApiError -> {
                val status = (result.errorBody() as ErrorBodyHelper?)?.status
                var errorName: String? = null
                val error = result.errorBody() as ErrorBodyHelper?
                if (error != null) {
                    val meta = error.meta
                    if (meta != null) {
                        errorName = meta.name
                    }
                }
                // Only status 403 with the name LimitExceedsError maps to LimitExceeded. For
                // example, a 403 with any other name, or a missing body, shows the generic error;
                // both paths return false.
                if (status == null || status != 403 || errorName != "LimitExceedsError") {
                    viewModel.sendEffect(ShowError(StringResourceText(R.string.general_somethingWrong)))
                    return false
                }
                viewModel.sendEffect(LimitExceeded)
                false
            }
        }
    }

    /**
     * Uses the stored email and password. If no credentials are stored, or either value is
     * missing, it returns without any effect or loading change.
     */
    private suspend fun runLoginFlow() {
        val viewModel = fifthArg as LoginViewModel
        if (!viewModel.credentialStore.hasCredentials()) {
            return
        }
        val email = viewModel.credentialStore.get(CredentialKey.EMAIL) ?: return
        val password = viewModel.credentialStore.get(CredentialKey.PASSWORD) ?: return
        val code = sixthArg as String?

        runCatching {
            // LoadingChanged is sent before the request and again once the result arrives. The
            // failure path sends it as well.
            viewModel.onAction(LoadingChanged)
            val authRepository = viewModel.authRepository
            // A code that is not a whole number, or no code at all, becomes null and is sent as no
            // MFA code.
            val mfaCode = code?.toLongOrNull()
            // Runs the case 5 request on the IO dispatcher. Its thrown 401 exceptions end up in
            // the failure handler below.
            val result = withContext(
                (authRepository.dispatchers as AppDispatchers).ioDispatcher,
                x0_2(authRepository, email, password, mfaCode, 5),
            ) as LoginResult

            viewModel.onAction(LoadingChanged)
            if (result is LoginSuccess) {
                // On success the LoggedIn effect is sent first. A separate task carrying the email
                // and password is then launched in the view model's scope without being awaited,
                // and the sign_in event is logged last.
                viewModel.sendEffect(LoggedIn)
                viewModel.coroutineScope().launch(
                    lk0.a0_2.e(),
                    block = LaunchedTask(viewModel, email, password, null, 13),
                )
                viewModel.analytics.logEvent("sign_in", null)
            } else {
                val message = result.errorMessage
                if (message != null) {
                    viewModel.sendEffect(ShowMessage(message))
                } else {
                    viewModel.sendEffect(GenericError)
                }
            }
        }.exceptionOrNull()?.let { throwable ->
            if (throwable is CancellationException) throw throwable
            // Cancellation has already been rethrown, so it is never reported as an error. Each
            // known auth exception maps to its own effect, and anything else maps to GenericError.
            viewModel.onAction(LoadingChanged)
            when (throwable) {
                is UserSuspensionException -> viewModel.sendEffect(UserSuspended)
                is IncorrectPasswordException -> viewModel.sendEffect(IncorrectPassword)
                is UserMFARequiredException -> viewModel.sendEffect(MfaRequired)
                else -> viewModel.sendEffect(GenericError)
            }
        }
    }

    // Handles only the newest queued target when several arrive at once.
    private suspend fun runCollectionLoop(scope: CoroutineScope) {
        // The loop ends when the channel is closed. Each iteration takes at most one extra
        // element, and when it gets one, the first target is dropped. Every target handled gets
        // its own coroutine in the scope, launched without waiting for earlier ones.
        val channel = thirdArg as ReceiveChannel<Any?>
        for (target in channel) {
            val latestTarget = channel.tryReceive().getOrNull() ?: target
            scope.launch(
                block = LaunchedTask(
                    latestTarget,
                    fourthArg as y.c_2<*, *>,
                    fifthArg as u1.u0_2<*>,
                    sixthArg as u1.u0_2<*>,
                    null,
                ),
            )
        }
    }

    /**
     * Requires a Job in the scope's context, which the assertion enforces, and returns the block's
     * result.
     */
    private suspend fun runMutation(scope: CoroutineScope): Any? {
        val mutatorStateHolder = fifthArg as y.n0_2
        val mutationJob = scope.coroutineContext[Job]!!
        val next = y.m0_2(mutationJob)
        val currentMutator = mutatorStateHolder.a

        while (true) {
            val anterior = currentMutator.get()
            // Every mutation here runs with the default priority.
            if (anterior != null && y.l0_2.Default < y.l0_2.Default) {
                throw CancellationException("Current mutation had a higher priority")
            }
            // A failed compare-and-set retries with a fresh read when another mutation has swapped
            // the slot in the meantime. Once it succeeds, the displaced mutator's a is cancelled
            // with MutationInterruptedException.
            if (currentMutator.compareAndSet(anterior, next)) {
                anterior?.a?.cancel(MutationInterruptedException())
                break
            }
        }

        val block = sixthArg as suspend () -> Any?
        return mutatorStateHolder.b.withLock {
            // The lock on b runs bodies one at a time, so a newly installed mutation waits until
            // the interrupted one's block has left before its own block starts.
            try {
                block()
            } finally {
                // Release the slot unless another mutator has already taken it.
                while (!currentMutator.compareAndSet(next, null) && currentMutator.get() == next) {
                }
            }
        }
    }
}
