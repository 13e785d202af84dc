/*
 * Converts between JSON objects and Course values with Moshi. fromJson walks the object key by key
 * and matches each key against the options table. It decodes the value with one of four shared
 * delegate adapters and clears that key's bit in a 32-bit mask. It then calls Course's
 * default-argument constructor through reflection, so keys that were absent fall back to the
 * defaults Course declares. toJson writes all twenty-five keys in the same order as the options
 * table. The reflective constructor is looked up once and cached in constructorRef for later
 * calls.
 */
package com.evvomex.net.bean.college

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CourseJsonAdapter(moshi: Moshi) : JsonAdapter<Course>() {

    /**
     * Position in this list is the number selectName returns. fromJson uses that same number as
     * its branch label and as the bit it clears (the key at index i clears bit i), so inserting or
     * reordering a key here shifts every later branch and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "cover",
        "viewCount",
        "userName",
        "userIntro",
        "authorDesc",
        "activity",
        "category",
        "ctime",
        "currentPrice",
        "costprice",
        "id",
        "isFree",
        "isRecom",
        "score",
        "status",
        "tag",
        "tagName",
        "uid",
        "unitPrice",
        "intro",
        "sectionCount",
        "progress",
        "isPackage",
        "singleBuy",
    )

    /**
     * Delegates are resolved once from the Moshi instance when the adapter is built and reused on
     * every call; stringAdapter serves eighteen of the twenty-five keys.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "name"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(), "viewCount"
    )

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType, emptySet(), "costprice"
    )

    /**
     * Uses the boxed Integer type, so a JSON null comes back as null instead of failing; isFree,
     * isPackage and singleBuy all share it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "isFree"
    )

    @Volatile
    private var constructorRef: Constructor<Course>? = null

    /**
     * Initial capacity 28 is exactly the length of the finished label, so the builder never has to
     * grow.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(")
        append("Course")
        append(')')
    }

    /**
     * Keys may arrive in any order, repeat (the last value wins) or be missing; a JSON null for
     * any key other than isFree, isPackage or singleBuy throws through Util.unexpectedNull.
     */
    override fun fromJson(reader: JsonReader): Course {
        // Starts with all 32 bits set, meaning every parameter takes its default, and each key
        // read clears its own bit. For {"name":"A","viewCount":3} bits 0 and 2 are cleared, giving
        // 0xFFFFFFFA, so Course receives "A" and 3 while cover and every other absent key keep
        // their declared defaults.
        var mask0 = -1
        // Locals start at type placeholders (null, 0, 0.0); when a key is absent its bit stays
        // set, and the constructor uses the declared default instead of the placeholder.
        var name: String? = null
        var cover: String? = null
        var viewCount: Int = 0
        var userName: String? = null
        var userIntro: String? = null
        var authorDesc: String? = null
        var activity: String? = null
        var category: String? = null
        var ctime: String? = null
        var currentPrice: Int = 0
        var costprice: Double = 0.0
        var id: String? = null
        var isFree: Int? = null
        var isRecom: String? = null
        var score: String? = null
        var status: String? = null
        var tag: String? = null
        var tagName: String? = null
        var uid: String? = null
        var unitPrice: String? = null
        var intro: String? = null
        var sectionCount: Int = 0
        var progress: String? = null
        var pkg: Int? = null
        var buy: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A return of -1 means the key is not in options.
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    // 0xfffffffe has only bit 0 clear, so this marks parameter 0 (name) as
                    // supplied; each later branch clears bit n for options index n, ending with
                    // bit 24 for singleBuy.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    cover = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cover", "cover", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    viewCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viewCount", "viewCount", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    userName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userName", "userName", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    userIntro = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userIntro", "userIntro", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    authorDesc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authorDesc", "authorDesc", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    activity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activity", "activity", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    ctime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ctime", "ctime", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    currentPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentPrice", "currentPrice", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    costprice = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("costprice", "costprice", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    // Wrapped in a `nullable` call; a `null` value is not
                    // replaced by the default value of the parameter.
                    isFree = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    isRecom = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRecom", "isRecom", reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    score = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "score", reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    tag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag", "tag", reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    tagName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagName", "tagName", reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    unitPrice = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unitPrice", "unitPrice", reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    intro = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("intro", "intro", reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    sectionCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sectionCount", "sectionCount", reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    progress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("progress", "progress", reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    // Wrapped in a `nullable` call; a `null` value is not
                    // replaced by the default value of the parameter.
                    pkg = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    // Wrapped in a `nullable` call; a `null` value is not
                    // replaced by the default value of the parameter.
                    buy = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be skipped so that the reader is left at
                    // the next key; skipValue consumes a nested object or array under an unknown
                    // key whole.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; the loop above stops only once hasNext reports no more keys.
        reader.endObject()
        // Copied to a local so the volatile field is read only once per call.
        val localConstructorRef = constructorRef
        return if (localConstructorRef == null) {
            // The type list must mirror Course's constructor: its twenty-five property types in
            // declaration order, then one int for the bit mask, then the marker class that selects
            // Kotlin's default-argument constructor. getDeclaredConstructor throws
            // NoSuchMethodException if Course's parameters change and this list does not follow.
            val constructor = Course::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                String::class.java, Int::class.javaObjectType, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java,
                Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Arguments follow the same order; mask0 fills the int slot and null fills the marker
            // slot.
            constructor.newInstance(
                name, cover, viewCount,
                userName, userIntro, authorDesc, activity,
                category, ctime, currentPrice, costprice,
                id, isFree, isRecom, score,
                status, tag, tagName, uid,
                unitPrice, intro, sectionCount, progress,
                pkg, buy, mask0, null
            )
        } else {
            // Same call as the first branch, reusing the cached constructor so the reflective
            // lookup is skipped.
            localConstructorRef.newInstance(
                name, cover, viewCount,
                userName, userIntro, authorDesc, activity,
                category, ctime, currentPrice, costprice,
                id, isFree, isRecom, score,
                status, tag, tagName, uid,
                unitPrice, intro, sectionCount, progress,
                pkg, buy, mask0, null
            )
        }
    }

    /**
     * Writes every key in options order, including keys whose values equal their defaults; a null
     * isFree, isPackage or singleBuy is handed to nullableIntAdapter rather than rejected.
     */
    override fun toJson(writer: JsonWriter, value: Course?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("cover")
        stringAdapter.toJson(writer, value.cover)
        writer.name("viewCount")
        intAdapter.toJson(writer, value.viewCount)
        writer.name("userName")
        stringAdapter.toJson(writer, value.userName)
        writer.name("userIntro")
        stringAdapter.toJson(writer, value.userIntro)
        writer.name("authorDesc")
        stringAdapter.toJson(writer, value.authorDesc)
        writer.name("activity")
        stringAdapter.toJson(writer, value.activity)
        writer.name("category")
        stringAdapter.toJson(writer, value.category)
        writer.name("ctime")
        stringAdapter.toJson(writer, value.ctime)
        writer.name("currentPrice")
        intAdapter.toJson(writer, value.currentPrice)
        writer.name("costprice")
        doubleAdapter.toJson(writer, value.costprice)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("isFree")
        nullableIntAdapter.toJson(writer, value.isFree)
        writer.name("isRecom")
        stringAdapter.toJson(writer, value.isRecom)
        writer.name("score")
        stringAdapter.toJson(writer, value.score)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("tag")
        stringAdapter.toJson(writer, value.tag)
        writer.name("tagName")
        stringAdapter.toJson(writer, value.tagName)
        writer.name("uid")
        stringAdapter.toJson(writer, value.uid)
        writer.name("unitPrice")
        stringAdapter.toJson(writer, value.unitPrice)
        writer.name("intro")
        stringAdapter.toJson(writer, value.intro)
        writer.name("sectionCount")
        intAdapter.toJson(writer, value.sectionCount)
        writer.name("progress")
        stringAdapter.toJson(writer, value.progress)
        // The keys isPackage and singleBuy match the names in options, so output written here
        // reads back through branches 23 and 24.
        writer.name("isPackage")
        nullableIntAdapter.toJson(writer, value.isPackage)
        writer.name("singleBuy")
        nullableIntAdapter.toJson(writer, value.singleBuy)
        writer.endObject()
    }
}
