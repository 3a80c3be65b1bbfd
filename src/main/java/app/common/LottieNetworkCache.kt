/*
 * Provides several services chosen by a factory type fixed at construction: it opens raw resources
 * as asset file descriptors and builds loaders over them, reads package, label and connectivity
 * data, checks whether the binder caller is an instant app, finds the one credential provider
 * named in this app's service metadata, and copies streams into a cache directory. Every lookup
 * goes through the stored context.
 */
package app.common

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.net.ConnectivityManager
import android.os.Binder
import android.os.Build
import android.os.Process
import android.util.Log
import app.credentials.CredentialManagerHolder
import export.ExportFormat
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import loaders.ContextLoader
import loading.Loader
import loading.LoaderFactory
import loading.LoaderRegistry
import loading.ResourceLoader
import loading.ResourceOpener
import supplier.Provider

class LottieNetworkCache : Provider, LoaderFactory, ResourceOpener {

    val factoryType: Int

    val activity: Context

    /**
     * The given context is kept whatever factoryType is, and keepContext is not read.
     */
    constructor(context: Context, factoryType: Int, keepContext: Boolean) {
        this.factoryType = factoryType
        this.activity = context
    }

    constructor(context: Context, factoryType: Int) {
        this.factoryType = factoryType
        // Only type 5 keeps the given context. Every other type stores the application context
        // instead.
        this.activity = if (factoryType == 5) {
            context
        } else {
            context.applicationContext
        }
    }

    /**
     * Tells the loading framework that open returns AssetFileDescriptor values, which close later
     * casts back.
     */
    override fun getDataClass(): Class<*> {
        return AssetFileDescriptor::class.java
    }

    override fun open(resourceId: Int, theme: Resources.Theme?, resources: Resources): Any {
        return resources.openRawResourceFd(resourceId)
    }

    override fun close(data: Any) {
        (data as AssetFileDescriptor).close()
    }

    fun findApplicationInfo(flags: Int, packageName: String): ApplicationInfo {
        return this.activity.packageManager.getApplicationInfo(packageName, flags)
    }

    fun findApplicationLabel(packageName: String): CharSequence {
        return this.activity.packageManager.getApplicationLabel(this.activity.packageManager.getApplicationInfo(packageName, 0))
    }

    fun findPackageInfo(flags: Int, packageName: String): PackageInfo {
        return this.activity.packageManager.getPackageInfo(packageName, flags)
    }

    override fun get(): Any? {
        return this.activity.getSystemService("connectivity") as ConnectivityManager?
    }

    fun isCallerInstantApp(): Boolean {
        val callingUid = Binder.getCallingUid()
        val myUid = Process.myUid()
        // A call from this process is judged by this app's own instant-app status. Otherwise the
        // caller's package name is resolved, and a uid with no name counts as not instant.
        if (callingUid == myUid) {
            return InstantApps.isInstantApp(this.activity)
        }
        val nameForUid = this.activity.packageManager.getNameForUid(Binder.getCallingUid())
        if (nameForUid != null) {
            return this.activity.packageManager.isInstantApp(nameForUid)
        }
        return false
    }

    fun networkCacheDir(): File {
        val cacheFile = File(this.activity.cacheDir, "lottie_network_cache")
        // A plain file at the cache path is deleted first, so that mkdirs can create a directory
        // there.
        if (cacheFile.isFile()) {
            cacheFile.delete()
        }
        if (!cacheFile.exists()) {
            cacheFile.mkdirs()
        }
        return cacheFile
    }

    fun findCredentialProvider(): CredentialManagerHolder? {
        // 132 = GET_SERVICES | GET_META_DATA
        val packageInfo = this.activity.packageManager.getPackageInfo(this.activity.packageName, 132)
        val classNames = ArrayList<String>()
        val services = packageInfo.services
        if (services != null) {
            for (info in services) {
                val metaData = info.metaData
                if (metaData != null) {
                    val className = metaData.getString("androidx.credentials.CREDENTIAL_PROVIDER_KEY")
                    if (className != null) {
                        classNames.add(className)
                    }
                }
            }
        }
        val providerNames = classNames.toList()
        if (providerNames.isEmpty()) {
            return null
        }
        var provider: CredentialManagerHolder? = null
        // Each declared class needs a public constructor taking a Context. Classes that fail to
        // load or build are skipped, as are instances on SDK below 34 or without a credential
        // manager. The first fitting instance is kept, and a second one logs and makes the method
        // return null.
        for (name in providerNames) {
            try {
                val instance = Class.forName(name).getConstructor(Context::class.java).newInstance(this.activity) as CredentialManagerHolder
                if (!(Build.VERSION.SDK_INT >= 34 && instance.credentialManager != null)) {
                    continue
                }
                if (provider == null) {
                    provider = instance
                    continue
                }
                Log.i("CredProviderFactory", "Only one active OEM CredentialProvider allowed")
            } catch (e: Throwable) {
                continue
            }
            // A second active provider was found
            return null
        }
        return provider
    }

    fun writeToCache(key: String, inputStream: InputStream, imageType: ExportFormat): File {
        // The data goes under the temporary name, and the file is returned without renaming. An
        // existing file of that name is overwritten.
        val fileName = LottieNetworkCache.cacheFileName(key = key, imageType = imageType, temp = true)
        val cacheFile = File(networkCacheDir(), fileName)
        // The nested finally blocks close the output, then the input, even when a read or write
        // throws. The input is closed even if the file cannot be opened.
        try {
            val outputStream = FileOutputStream(cacheFile)
            try {
                val buffer = ByteArray(1024)
                while (true) {
                    val read = inputStream.read(buffer)
                    if (read == -1) {
                        break
                    }
                    outputStream.write(buffer, 0, read)
                }
                outputStream.flush()
            } finally {
                outputStream.close()
            }
        } finally {
            inputStream.close()
        }
        return cacheFile
    }

    override fun build(registry: LoaderRegistry): Loader {
        // Type 6 uses this object to open raw resources, and type 7 builds a ContextLoader. Any
        // other type wraps the registry's loader from Int resource ids to asset file descriptors.
        return when (factoryType) {
            6 -> ResourceLoader(this.activity, this)
            7 -> ContextLoader(this.activity, 2)
            else -> {
                val loader = registry.build(Int::class.javaObjectType, AssetFileDescriptor::class.java)
                ResourceLoader(this.activity, loader)
            }
        }
    }

    companion object {
        fun cacheFileName(key: String, imageType: ExportFormat, temp: Boolean): String {
            val extension = imageType.extension
            // Runs of non-word characters are dropped, so with temp true the key "a/b-c" gives
            // "lottie_cache_abc.temp" followed by the format extension.
            val regexp = "\\W+".toRegex()
            val sanitized = regexp.replace(input = key, replacement = "")
            return StringBuilder().append("lottie_cache_").append(sanitized).append(if (temp) ".temp$extension" else extension).toString()
        }
    }
}
