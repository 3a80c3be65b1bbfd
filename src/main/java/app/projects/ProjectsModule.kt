package app.projects

import api.ProjectApi
import app.cloud.CloudProjectRepository
import app.cloud.IxleVelApi
import app.project.delete.RalteTroApi
import org.koin.android.ext.koin.androidContext
import app.theme.DefaultTokens
import config.AppUtils
import json.JsonFormat
import myvideos.MyVideosViewModel
import okhttp3.MediaType.Companion.toMediaType
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The Koin module of the projects part, loaded by LanrovoApp's Koin declaration: the cloud projects'
 * API on the main API's address with the JSON codec its models use (app/templates/ui2/ComposeLambda
 * kind 4), their repository (lambdas2/LambdaDispatcher kind 1), the project API (one project with its
 * renders, on Moshi's models), the video projects' API and the My videos tab's view model.
 */
val projectsModule = module {
    single {
        Retrofit.Builder()
            .baseUrl(AppUtils.apiBaseUrl())
            .client(get())
            .addConverterFactory(JsonFormat.json.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(IxleVelApi::class.java)
    }
    single {
        Retrofit.Builder()
            .baseUrl(AppUtils.apiBaseUrl())
            .client(get())
            .addConverterFactory(MoshiConverterFactory.create(get()))
            .build()
            .create(ProjectApi::class.java)
    }
    // The video (timeline) projects' service, on the main API's address with the JSON codec its models use.
    single {
        Retrofit.Builder()
            .baseUrl(AppUtils.apiBaseUrl())
            .client(get())
            .addConverterFactory(JsonFormat.json.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(RalteTroApi::class.java)
    }
    factory { CloudProjectRepository(JsonFormat.json, get<DefaultTokens>(), get()) }
    viewModel { MyVideosViewModel(get(), get(), get(), androidContext(), get()) }
}
