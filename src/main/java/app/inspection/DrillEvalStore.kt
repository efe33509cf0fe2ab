/*
 * Evaluates a touch drill and keeps the latest results in a JSON file. recordAsync queues work on
 * one background thread. That thread scores accuracy, picks advice, prepends the record, rewrites
 * the file and posts an InspectionResult to the main thread. Because tasks run one at a time in
 * order, one file rewrite never overlaps another.
 */
package app.inspection

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.annotation.WorkerThread
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.lang.reflect.Type
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 演练结果与误触数据持久化。
 */
object DrillEvalStore {

    val jsonHelper = Gson()
    val ioExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Runtime type of MutableList<DrillEvalRecord>, so Gson builds records rather than generic
     * maps.
     */
    val listType: Type = TypeToken.getParameterized(
        MutableList::class.java,
        DrillEvalRecord::class.java
    ).type

    /** 主线程安全：异步评估 + 写入，结果在主线程回调 */
    fun recordAsync(
        context: Context,
        sceneId: String,
        hits: Int,
        misses: Int,
        elapsedMs: Long,
        callback: (InspectionResult) -> Unit
    ) {
        // Only the application context reaches the worker, so no Activity is held by the queued
        // task.
        val appContext = context.applicationContext
        ioExecutor.execute {
            evaluateAndSave(
                hits = hits,
                misses = misses,
                sceneId = sceneId,
                elapsedMs = elapsedMs,
                context = appContext,
                callback = callback
            )
        }
    }

    @WorkerThread
    private fun evaluateAndSave(
        hits: Int,
        misses: Int,
        sceneId: String,
        elapsedMs: Long,
        context: Context,
        callback: (InspectionResult) -> Unit
    ) {
        try {
            // Waits 180 ms before evaluating; an interrupt ends the wait early and evaluation goes
            // on.
            Thread.sleep(180)
        } catch (_: InterruptedException) {
        }

        // The total is at least 1, so zero taps give accuracy 0 instead of dividing by zero. For
        // example, 7 hits and 3 misses give 70, which picks the middle advice.
        val total = (hits + misses).coerceAtLeast(1)
        val accuracy = (hits * 100f / total).toInt().coerceIn(0, 100)
        val advice = when {
            accuracy >= 90 -> "触控稳定度优秀！保持当前标准大字号即可。"
            accuracy >= 70 -> "建议在大字阅读器开启「高对比配色」，点击更清晰。"
            else -> "误触率偏高，推荐切换至「特大按钮 + 26sp 以上大字」阅读模式。"
        }

        val record = DrillEvalRecord(
            sceneId = sceneId,
            accuracyPercent = accuracy,
            missCount = misses,
            elapsedMs = elapsedMs,
            recommendation = advice,
            createdAt = System.currentTimeMillis()
        )

        // The newest record goes first, then only the first 20 are written, replacing the whole
        // file.
        val existing = loadRecords(context).toMutableList()
        existing.add(0, record)
        File(context.filesDir, "mistap_eval.json").writeText(jsonHelper.toJson(existing.take(20)))

        mainHandler.post {
            val result = InspectionResult.Success(
                data = record,
                requestId = "DRL-${System.currentTimeMillis().toString().takeLast(6)}"
            )
            callback(result)
        }
    }

    /**
     * Yields an empty list when the file is missing, unreadable or malformed, or holds JSON null.
     */
    fun loadRecords(context: Context): List<DrillEvalRecord> {
        val file = File(context.filesDir, "mistap_eval.json")
        if (!file.exists()) return emptyList()
        return try {
            jsonHelper.fromJson(
                file.readText(),
                listType
            ) ?: emptyList()
        } catch (_: Exception) {
            emptyList()
        }
    }

}
