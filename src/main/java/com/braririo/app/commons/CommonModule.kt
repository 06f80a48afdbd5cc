package com.braririo.app.commons

import android.content.Context
import com.braririo.app.R
import com.braririo.kosmo.string
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.Locale
import javax.inject.Named

@Module
@InstallIn(SingletonComponent::class)
object CommonModule {

    /**
     * Yields the default locale's toString form, such as "en_US" or "pt_PT", with an underscore,
     * not a language tag.
     */
    @Provides
    @Named("locale")
    fun providesLocale(): String {
        return Locale.getDefault().toString()
    }

    @Provides
    @Named("sentryKey")
    fun providesSentryKey(@ApplicationContext context: Context): String {
        return context.string(R.string.key_sentry)
    }

    @Provides
    @Named("environment")
    fun providesEnvironment(): String {
        return "prod"
    }

    @Provides
    @Named("mobileServices")
    fun providesMobileServices(): String {
        return "google"
    }

    @Provides
    fun providesPackageName(): String {
        return "com.braririo.lisboa"
    }

    @Provides
    @Named("versionCode")
    fun providesVersionCode(): Int {
        // Matches the build number in the version name and the API user agent.
        return 1407
    }

    @Provides
    @Named("versionName")
    fun providesVersionName(): String {
        return "5.4.7-build.1407"
    }
}
