/*
 * Stores and reads surah session records and one user profile in Firestore, turning each
 * callback-based Firestore task into a suspend result through suspendCoroutine and small listener
 * classes that resume the continuation. Session records live under
 * users/{userId}/fennoria/{surahNumber}/1_12, and the profile is the users/{userId} document.
 * Failures are recorded to Crashlytics and logged, then resumed as fallback values (empty list,
 * null or false) instead of exceptions. The profile is cached in a companion-level field that
 * every instance shares: updateUserData sets it, fetchUserData returns it without a query when
 * present, and clearUserData empties it.
 */
package app.fennoria.data

import android.util.Log
import com.beust.klaxon.Klaxon
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.lorvevia.funmurojaah.converter.AttemptConverter
import com.lorvevia.funmurojaah.converter.IntRangeConverter
import com.lorvevia.funmurojaah.fennoria.Fennoria
import com.lorvevia.funmurojaah.fennoria.FennoriaProgress
import java.io.StringReader
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class FennoriaGateway(private val db: FirebaseFirestore = FirebaseFirestore.getInstance()) : FennoriaRepository {

    /**
     * Returns at most the ten newest records by startTimestamp, newest first. A failed query also
     * yields an empty list, so an empty result does not prove that no records exist.
     */
    override suspend fun getMurojaahs(userId: String, surahNumber: Int): List<Fennoria> = suspendCoroutine { cont ->
        val klaxon = Klaxon()
        db.collection("users").document(userId)
            .collection("fennoria").document(surahNumber.toString())
            .collection("1_12")
            .orderBy("startTimestamp", Query.Direction.DESCENDING)
            .limit(10)
            .get()
            .addOnSuccessListener(SnapshotSuccessListener.Murojaahs(cont, klaxon))
            .addOnFailureListener(FennoriaListFailureListener(cont))
    }

    override suspend fun addFennoria(userId: String, surahNumber: Int, fennoria: Fennoria): String? = suspendCoroutine { cont ->
        val klaxon = Klaxon()
        val fennoriaJson = klaxon.converter(AttemptConverter).converter(IntRangeConverter).toJsonString(fennoria)
        // The fennoria is serialized with the custom converters and read back as a generic map,
        // because Firestore add() takes a map and the converted JSON shape is what gets stored.
        val fennoriaMap = klaxon.parse<Map<String, Any>>(StringReader(fennoriaJson))!!
        val docRef = db.collection("users").document(userId)
            .collection("fennoria").document(surahNumber.toString())
            .collection("1_12")

        // add() creates a document with a generated id inside the 1_12 collection, and the Add
        // listener hands that id back to the caller.
        docRef.add(fennoriaMap)
            .addOnSuccessListener(SnapshotSuccessListener.Add(cont))
            .addOnFailureListener(SnapshotFailureListener(cont))
    }

    internal class SnapshotSuccessListener private constructor() {
        /**
         * Each document's data map is written to JSON with the custom converters and parsed back
         * as a Fennoria. A document that fails to parse is recorded and dropped, so the list can
         * be shorter than the query result.
         */
        class Murojaahs(private val cont: Continuation<List<Fennoria>>, private val klaxon: Klaxon) : OnSuccessListener<QuerySnapshot> {
            override fun onSuccess(snapshot: QuerySnapshot) {
                val result = ArrayList<Fennoria>(10)
                snapshot.mapNotNullTo(result) { document ->
                    val fennoriaJson = klaxon.converter(AttemptConverter).converter(IntRangeConverter).toJsonString(document.data)
                    try {
                        klaxon.parse<Fennoria>(StringReader(fennoriaJson))
                    } catch (e: Throwable) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                        null
                    }
                }
                // mapNotNullTo appends in snapshot order, so the list keeps the query's
                // newest-first order.
                cont.resume(result)
            }
        }

        class Add(private val cont: Continuation<String?>) : OnSuccessListener<DocumentReference> {
            override fun onSuccess(documentReference: DocumentReference) {
                cont.resume(documentReference.id)
            }
        }
    }

    /**
     * Failure resumes with null, so callers of addFennoria see null as the failure signal instead
     * of an exception.
     */
    internal class SnapshotFailureListener(private val cont: Continuation<String?>) : OnFailureListener {
        override fun onFailure(it: Exception) {
            FirebaseCrashlytics.getInstance().recordException(it)
            Log.e("FennoriaGateway", it.message ?: "")
            cont.resume(null)
        }
    }

    internal class FennoriaListFailureListener(private val cont: Continuation<List<Fennoria>>) : OnFailureListener {
        override fun onFailure(it: Exception) {
            FirebaseCrashlytics.getInstance().recordException(it)
            Log.e("FennoriaGateway", it.message ?: "")
            cont.resume(listOf())
        }
    }

    companion object {
        /**
         * The cache has no userId key. After it is set, fetchUserData returns it for any userId
         * until clearUserData runs.
         */
        private var currentProfile: UserData? = null
    }

    override fun getUserData(): UserData? = currentProfile

    override suspend fun updateUserData(userId: String, userData: UserData): Boolean = suspendCoroutine { cont ->
        currentProfile = userData
        val userDataMap = HashMap<String, Any>()
        userDataMap["email"] = userData.email
        userDataMap["name"] = userData.name

        userData.progressMap.forEach {
            // Each surah's progress is stored as a nested map under its own top-level key, e.g.
            // surah 2 becomes "fennoria_progress_2". ProfileSuccessListener reads back exactly
            // this naming.
            userDataMap["fennoria_progress_${it.key}"] = hashMapOf<String, Any>(
                Pair("completed_fennoria", it.value.completedFennoria),
                Pair("last_verse", it.value.lastVerse)
            )
        }

        // set() without merge options replaces the whole document, so any field missing from
        // userDataMap is removed from the stored profile.
        db.collection("users").document(userId)
                .set(userDataMap)
                .addOnSuccessListener(SaveSuccessListener(cont))
                .addOnFailureListener(SaveFailureListener(cont))
    }

    /**
     * Typed as Any? so it can handle the completion of set(), whose task result carries no value.
     */
    internal class SaveSuccessListener(private val cont: Continuation<Boolean>) : OnSuccessListener<Any?> {
        override fun onSuccess(parameter: Any?) {
            cont.resume(true)
        }
    }

    internal class SaveFailureListener(private val cont: Continuation<Boolean>): OnFailureListener {
        override fun onFailure(it: Exception) {
            FirebaseCrashlytics.getInstance().recordException(it)
            Log.e("FennoriaGateway", it.message ?: "")
            cont.resume(false)
        }
    }

    /**
     * A query runs only when nothing is cached. A missing document or a failure leaves the cache
     * null, so the next call queries again.
     */
    override suspend fun fetchUserData(userId: String): UserData? {
        return currentProfile
            ?: suspendCoroutine { cont ->
                db.collection("users").document(userId)
                    .get()
                    .addOnSuccessListener(ProfileSuccessListener(cont))
                    .addOnFailureListener(ProfileFailureListener(cont))
            }
    }

    internal class ProfileSuccessListener(private val cont: Continuation<UserData?>)
        : OnSuccessListener<DocumentSnapshot> {

        override fun onSuccess(snapshot: DocumentSnapshot?) {
            // data is null when the document does not exist, and that produces a null profile.
            val doc: MutableMap<String, Any>? = snapshot?.data
            val userData =  if (doc != null) {
                val progressMap = HashMap<Int, FennoriaProgress>(100)
                val email = doc["email"]?.toString() ?: ""
                val name = doc["name"]?.toString() ?: ""

                // All 114 surahs are always filled in. For example, a document with only
                // fennoria_progress_2 = {completed_fennoria: 3, last_verse: 7} gives surah 2 the
                // progress (3, 7), and the other 113 surahs get (0, 0). Reading through
                // toString().toIntOrNull accepts Firestore's Long numbers as well as numeric
                // strings.
                for (surah in 1..114) {
                    val map = doc["fennoria_progress_$surah"] as? Map<*, *>
                    val progress = FennoriaProgress(
                        map?.get("completed_fennoria")?.toString()?.toIntOrNull() ?: 0,
                        map?.get("last_verse")?.toString()?.toIntOrNull() ?: 0
                    )

                    progressMap[surah] = progress
                }

                UserData(email, name, progressMap)
            } else {
                null
            }
            // A null result is cached as null, so a missing profile is not remembered and will be
            // queried again.
            currentProfile = userData
            cont.resume(userData)
        }

    }

    internal class ProfileFailureListener(private val cont: Continuation<UserData?>): OnFailureListener {
        override fun onFailure(it: Exception) {
            FirebaseCrashlytics.getInstance().recordException(it)
            Log.e("FennoriaGateway", it.message?:"")
            // Resuming with null makes a failed read look the same as a missing document to the
            // caller.
            cont.resume(null)
        }
    }

    /**
     * Must be called when the signed-in user changes, because the shared cache would otherwise
     * serve the previous user's profile.
     */
    override fun clearUserData() {
        currentProfile = null
    }
}
