package start

import java.lang.reflect.Method
import java.net.URL
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

/**
 * Robolectric as Android starts an app: the content providers that the manifest declares
 * (FirebaseInitProvider, androidx.startup's InitializationProvider, FileProvider) are installed
 * before the Application's onCreate, which plain Robolectric skips.
 */
class AppRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment: Any = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        // Each test is a new process: the last test's WorkManager (its app, database and worker
        // factory) does not carry over, so the app's start installs its own again.
        val workManager = sandbox.robolectricClassLoader.loadClass("androidx.work.impl.WorkManagerImpl")
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            workManager.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        val thread = Thread.currentThread()
        val loader = thread.contextClassLoader
        thread.contextClassLoader = NativeFonts(loader)
        try {
            super.beforeTest(sandbox, method, bootstrappedMethod)
        } finally {
            thread.contextClassLoader = loader
        }
    }

    /**
     * Robolectric's native runtime copies its fonts from the class path's resource "fonts/"; the
     * app's own package `fonts` (target/classes/fonts) comes first on the class path, so that name
     * is answered from the jar that holds the fonts (the one with fonts/fonts.xml).
     */
    private class NativeFonts(parent: ClassLoader) : ClassLoader(parent) {
        override fun getResource(name: String): URL? =
            if (name == "fonts/") parent.getResource("fonts/fonts.xml")?.let { URL(it, ".") } ?: super.getResource(name)
            else super.getResource(name)
    }
}
