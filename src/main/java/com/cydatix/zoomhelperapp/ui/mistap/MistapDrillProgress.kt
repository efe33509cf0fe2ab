/*
 * Stores drill progress for each scene in one private SharedPreferences file: the active scene, a
 * step counter and a question-set index per scene, a completion count and a JSON history list.
 * Most methods default sceneId to activeSceneId, so callers act on the active scene unless they
 * name one. Completions are added to the front of a Gson-serialized list capped at 50 entries,
 * which recentHistory and practicedToday read back. onAppLaunch draws a random set on each launch
 * and applies it only to scenes whose step is 0.
 */
package com.cydatix.zoomhelperapp.ui.mistap

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.Calendar
import kotlin.random.Random

object MistapDrillProgress {
    private const val TAG = "MistapDrillProgress"
    private const val PREFS = "mistap_drill"
    private const val STEP_PREFIX = "step_"
    private const val SET_PREFIX = "set_index_"
    private const val KEY_ACTIVE_SCENE = "active_scene"
    private const val KEY_COMPLETIONS = "completion_count"
    private const val KEY_HISTORY = "completion_history"
    private const val KEY_LAST_LAUNCH_SET = "last_launch_set"

    /**
     * Falls back to DrillScenes.defaultSceneId when the key is absent, and again if getString
     * yields null.
     */
    fun activeSceneId(context: Context): String =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .getString(KEY_ACTIVE_SCENE, DrillScenes.defaultSceneId)
            ?: DrillScenes.defaultSceneId

    fun setActiveScene(context: Context, sceneId: String) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .edit().putString(KEY_ACTIVE_SCENE, sceneId).apply()
    }

    fun step(context: Context, sceneId: String = activeSceneId(context)): Int =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .getInt(STEP_PREFIX + sceneId, 0)

    /**
     * Reads the current step before writing it back; a missing key counts as 0, so the first
     * advance stores 1.
     */
    fun advance(context: Context, sceneId: String = activeSceneId(context)) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .edit().putInt(STEP_PREFIX + sceneId, step(context, sceneId) + 1).apply()
    }

    fun resetScene(context: Context, sceneId: String = activeSceneId(context)) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .edit().putInt(STEP_PREFIX + sceneId, 0).apply()
    }

    fun questionSetIndex(context: Context, sceneId: String = activeSceneId(context)): Int =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .getInt(SET_PREFIX + sceneId, 0)

    // Question sets are numbered 0..5.
    fun rotateQuestionSet(context: Context, sceneId: String = activeSceneId(context)): Int {
        // Wraps to 0 after the last set; with a SET_COUNT of 6, index 5 becomes 0. The step is
        // reset in the same edit, so the new set starts from its beginning.
        val next = (questionSetIndex(context, sceneId) + 1) % DrillQuestionBank.SET_COUNT
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .edit()
            .putInt(SET_PREFIX + sceneId, next)
            .putInt(STEP_PREFIX + sceneId, 0)
            .apply()
        return next
    }

    /**
     * Out-of-range indexes are clamped, so 9 stores 5 and -1 stores 0.
     */
    fun setQuestionSetIndex(context: Context, sceneId: String, index: Int) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .edit().putInt(SET_PREFIX + sceneId, index.coerceIn(0, 5)).apply()
    }

    fun completionCount(context: Context): Int =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .getInt(KEY_COMPLETIONS, 0)

    /**
     * History is stored newest first, so take returns the latest records.
     */
    fun recentHistory(context: Context, limit: Int = 5): List<DrillCompletionRecord> =
        loadHistory(context).take(limit)

    fun practicedToday(context: Context): Boolean {
        // Midnight in the device's default time zone; any record at or after it counts as today.
        val startOfDay = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        return loadHistory(context).any { it.completedAt >= startOfDay }
    }

    fun recordCompletion(context: Context, sceneId: String = activeSceneId(context)) {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val history = loadHistory(context).toMutableList()
        // Inserting at index 0 keeps the list newest first, and setIndex records the scene's set
        // at the time of completion.
        history.add(
            0,
            DrillCompletionRecord(
                sceneId = sceneId,
                completedAt = System.currentTimeMillis(),
                setIndex = questionSetIndex(context, sceneId),
            ),
        )
        // The counter keeps growing while the stored list keeps only the newest 50, so
        // completionCount can exceed the number of history entries.
        prefs.edit()
            .putInt(KEY_COMPLETIONS, completionCount(context) + 1)
            .putString(KEY_HISTORY, gson.toJson(history.take(50)))
            .apply()
    }

    fun clearHistory(context: Context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .edit()
            .putString(KEY_HISTORY, "[]")
            .putInt(KEY_COMPLETIONS, 0)
            .apply()
    }

    fun onAppLaunch(context: Context) {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // On first launch -1 never matches a drawn index, so no adjustment happens.
        val lastSet = prefs.getInt(KEY_LAST_LAUNCH_SET, -1)
        var nextSet = Random.nextInt(DrillQuestionBank.SET_COUNT)
        if (nextSet == lastSet) {
            // Prevents reusing the previous launch's set; if the last set was 3 and 3 is drawn, 4
            // is used, and a draw of the highest index wraps to 0.
            nextSet = (nextSet + 1) % DrillQuestionBank.SET_COUNT
        }
        prefs.edit().putInt(KEY_LAST_LAUNCH_SET, nextSet).apply()

        // Only scenes at step 0 get the new set, so a scene partway through a drill keeps the set
        // it is on.
        DrillScenes.all.forEach { scene ->
            if (step(context, scene.id) == 0) {
                setQuestionSetIndex(context, scene.id, nextSet)
            }
        }
    }

    private val gson = Gson()
    /**
     * Gives Gson the full List<DrillCompletionRecord> type, which type erasure would otherwise
     * hide.
     */
    private val historyListType: Type = TypeToken.getParameterized(
        List::class.java,
        DrillCompletionRecord::class.java,
    ).type

    private fun loadHistory(context: Context): List<DrillCompletionRecord> {
        val raw = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .getString(KEY_HISTORY, null)
            ?: return emptyList()
        // Unparseable data is logged and read as an empty list, so callers never receive the
        // exception, and the next recordCompletion overwrites the stored value.
        return try {
            gson.fromJson(raw, historyListType) ?: emptyList()
        } catch (e: Exception) {
            Log.e(TAG, "Failed to read drill history: ${e.message}", e)
            emptyList()
        }
    }
}
