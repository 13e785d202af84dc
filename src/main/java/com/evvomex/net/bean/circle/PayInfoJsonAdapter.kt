/*
 * Moshi adapter that reads and writes PayInfo as a flat JSON object with nine fields. fromJson
 * matches each name against options, decodes the value with one of three shared value adapters,
 * and clears that field's bit in a mask. It then builds PayInfo through its default-arguments
 * constructor, found by reflection and cached in constructorRef, so any field missing from the
 * JSON gets PayInfo's own default. toJson writes all nine fields in a fixed order and rejects a
 * null value.
 */
package com.evvomex.net.bean.circle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PayInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PayInfo>() {

    /**
     * The position of each name here is the index selectName returns, so it must stay in step with
     * the when branches 0 to 8 and with the mask bits 1 to 256.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "buyDays",
        "continuePrice",
        "continueRate",
        "costPrice",
        "id",
        "price",
        "productId",
        "relationId",
        "relationRate"
    )

    /**
     * One Int adapter is reused for all seven Int fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "buyDays")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "continueRate")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "productId")

    /**
     * Volatile makes a constructor found by one thread visible to the others; two first calls at
     * once can each do the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PayInfo>? = null

    override fun toString(): String {
        // The capacity of 29 is exactly the length of the built text.
        return buildString(29) {
            append("GeneratedJsonAdapter(").append("PayInfo").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): PayInfo {
        // These starting values are placeholders: for a field that never appears, its mask bit
        // stays set and the constructor uses PayInfo's default instead.
        var buyDays: Int? = 0
        var continuePrice: Int? = 0
        var continueRate: Double? = 0.0
        var costPrice: Int? = 0
        var id: Int? = 0
        var price: Int? = 0
        var productId: String? = null
        var relationId: Int? = 0
        var relationRate: Int? = 0
        // Bit i stands for option index i and starts set, meaning "not read".
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped together with their values, so extra JSON keys are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is not turned into the default; it throws an error naming the
                    // field.
                    buyDays = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("buyDays", "buyDays", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    continuePrice = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                        "continuePrice", "continuePrice", reader
                    )
                    mask = mask and 2.inv()
                }
                2 -> {
                    continueRate = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                        "continueRate", "continueRate", reader
                    )
                    mask = mask and 4.inv()
                }
                3 -> {
                    costPrice = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("costPrice", "costPrice", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    id = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    price = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("price", "price", reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    productId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("productId","productId",reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    relationId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                        "relationId", "relationId", reader
                    )
                    mask = mask and 128.inv()
                }
                8 -> {
                    relationRate = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                        "relationRate", "relationRate", reader
                    )
                    mask = mask and 256.inv()
                }
            }
        }
        reader.endObject()
        // The lookup asks for the nine field types, then an Int for the mask, then the marker
        // type, which is the shape of the default-arguments constructor.
        val localConstructor = constructorRef
            ?: PayInfo::class.java.getDeclaredConstructor(
                Int::class.java,
                Int::class.java,
                Double::class.java,
                Int::class.java,
                Int::class.java,
                Int::class.java,
                String::class.java,
                Int::class.java,
                Int::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRef = it
            }
        // For {"id":5,"price":100}, bits 16 and 32 are cleared, so only id and price come from the
        // JSON and the other seven take PayInfo defaults.
        return localConstructor.newInstance(
            buyDays,  continuePrice, continueRate, costPrice, id, price, productId, relationId,
            relationRate, mask, null
        )
    }

    override fun toJson(writer: JsonWriter, value: PayInfo?) {
        // Callers who need to write null must wrap the adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, even when it holds its default.
        writer.beginObject()
        writer.name("buyDays")
        intAdapter.toJson(writer, value.buyDays)
        writer.name("continuePrice")
        intAdapter.toJson(writer, value.continuePrice)
        writer.name("continueRate")
        doubleAdapter.toJson(writer, value.continueRate)
        writer.name("costPrice")
        intAdapter.toJson(writer, value.costPrice)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("price")
        intAdapter.toJson(writer, value.price)
        writer.name("productId")
        stringAdapter.toJson(writer, value.productId)
        writer.name("relationId")
        intAdapter.toJson(writer, value.relationId)
        writer.name("relationRate")
        intAdapter.toJson(writer, value.relationRate)
        writer.endObject()
    }
}
