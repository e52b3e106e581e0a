/*
 * Declares the app's Koin definitions in three modules: persistence and repositories, view models,
 * and Android-backed preferences and storage. Each get() is resolved by type when a definition is
 * first requested, so definitions may refer across modules and in any order, but all three modules
 * must be loaded together. Single definitions are built once per Koin container and then shared,
 * so every repository and view model sees the same database, GameState and preference objects.
 */
package app.di

import android.content.Context.MODE_PRIVATE
import androidx.room.Room
import app.about.AboutViewModel
import app.database.AppDatabase
import app.database.Converters
import app.dialog.DialogViewModel
import app.game.GameState
import app.gameplay.GameViewModel
import app.preferences.PreferencesReader
import app.preferences.PreferencesStore
import app.repository.GameRepository
import app.repository.PlayerRepository
import app.scoreboard.state.ScoreBoardViewModel
import app.settings.SettingsViewModel
import app.stats.StatsViewModel
import app.storage.FileStorage
import app.storage.StorageHelper
import app.theme.ThemeDialogViewModel
import belote.BeloteEditionViewModel
import coinche.CoincheEditionViewModel
import com.squareup.moshi.Moshi
import domain.ScoreBoardUseCase
import history.HistoryViewModel
import home.GameMenuViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import prefs.ThemeViewModel
import tarot.TarotEditionViewModel
import universal.UniversalEditionViewModel
import v1.CacheRepository

internal val dataModule = module {
    // The two dependencies are resolved by constructor parameter type; the third argument is
    // always null.
    single { GameState(get(), get(), null) }

    single { CacheRepository(get(), get()) }

    single { Moshi.Builder().build() }

    single { ScoreBoardUseCase() }

    single {
        PlayerRepository(
            localSource = get(),
            preferencesStore = get()
        )
    }

    single {
        GameRepository(
            localSource = get(),
            preferencesStore = get()
        )
    }

    // The DAOs come from the single AppDatabase, so requesting either one first triggers building
    // the database.
    single { get<AppDatabase>().playerDao() }

    single { get<AppDatabase>().gameDao() }

    single {
        // Built with the application context, so the database outlives any activity.
        Room.databaseBuilder(
            androidApplication(),
            AppDatabase::class.java,
            AppDatabase.NAME
        )
            .build()
    }

    single { Converters() }
}

internal val viewModelModule = module {
    viewModel {
        GameViewModel(
            playerRepository = get(),
            gameState = get(),
            gameRepository = get(),
            preferencesStore = get(),
            preferencesReader = get()
        )
    }

    viewModel {
        // gameId is the first injection parameter; callers must pass it, for example with
        // parametersOf, or resolution fails.
        StatsViewModel(
            gameId = it[0],
            gameRepository = get(),
            preferencesStore = get(),
            preferencesReader = get()
        )
    }

    viewModel { ThemeViewModel(dataStore = get()) }

    viewModel {
        SettingsViewModel(
            preferencesStore = get(),
            preferencesReader = get()
        )
    }

    viewModel {
        HistoryViewModel(
            gameRepository = get(),
            gameState = get(),
            preferencesStore = get(),
            preferencesReader = get()
        )
    }

    viewModel { DialogViewModel(preferencesStore = get()) }

    viewModel { ThemeDialogViewModel(preferencesStore = get()) }

    viewModel {
        ScoreBoardViewModel(useCase = get())
    }

    viewModel {
        AboutViewModel(
            storageHelper = get(),
            preferencesStore = get()
        )
    }

    viewModel { GameMenuViewModel(gameState = get()) }

    viewModel { BeloteEditionViewModel() }

    viewModel { CoincheEditionViewModel() }

    viewModel { TarotEditionViewModel() }

    viewModel { UniversalEditionViewModel() }
}

internal val utilModule = module {
    // One SharedPreferences file, named after the package and private to the app, backs both
    // PreferencesReader and PreferencesStore, so writes through the store are visible to the
    // reader.
    single { androidContext().getSharedPreferences(androidContext().packageName, MODE_PRIVATE) }
    // context = get() relies on the Context registered with androidContext when Koin starts.
    single { StorageHelper(context = get()) }
    single {
        FileStorage(context = get())
    }
    single { PreferencesReader(sharedPreferences = get()) }
    single { PreferencesStore(sharedPreferences = get()) }
}
