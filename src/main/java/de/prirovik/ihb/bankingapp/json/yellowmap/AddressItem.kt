/*
 * Describes, as nested Kotlin data classes, the JSON of one address entry so that Gson can build
 * it by reflection: the AddressItem root wraps a BasicData object, which groups identifiers,
 * branch entries, memo items, object list items, postal address, contact data and a geo position.
 * Each property is bound to its JSON key by @SerializedName, so a Kotlin property can be renamed
 * freely but the key string must keep matching the payload exactly. Nothing here validates or
 * converts values. Type and category fields stay plain strings, and the nested enums only hold the
 * wire strings that those fields are compared against.
 */
package de.prirovik.ihb.bankingapp.json.yellowmap

import com.google.gson.annotations.SerializedName
import de.prirovik.ihb.bankingapp.json.YellowMapJson

/**
 * The root holds only the nullable BasicData wrapper, so an item whose BasicData key is missing or
 * null still parses, and callers reach every other field through basicData?.
 */
@YellowMapJson
data class AddressItem(
    @SerializedName("BasicData")
    val basicData: BasicData?
) {
    /**
     * Every member except geo is nullable, so partial entries still deserialize. Gson leaves a
     * field unset when its key is absent, which means the four list fields come back null rather
     * than empty, and callers must treat null and an empty list alike.
     */
    @YellowMapJson
    data class BasicData(
        @SerializedName("Identifiers")
        val identifiers: Identifiers?,
        @SerializedName("BranchListElements")
        val branchListElements: List<BranchListElement>?,
        @SerializedName("MemoItems")
        val memoItems: List<MemoItem>?,
        @SerializedName("ObjectListItems")
        val objectListItems: List<ObjectListItem>?,
        @SerializedName("Address")
        val address: Address?,
        @SerializedName("Contact")
        val contact: Contact?,
        @SerializedName("Geo")
        val geo: Geo
    ) {
        /**
         * Key matching is case-sensitive, so YMID maps to ymId only when the payload spells it
         * exactly that way. A key sent as "YmId" would leave the field null.
         */
        @YellowMapJson
        data class Identifiers(
            @SerializedName("YMID")
            val ymId: String?,
            @SerializedName("ProviderID")
            val providerId: String?,
            @SerializedName("ProviderForeignKey")
            val providerForeignKey: String?,
            @SerializedName("ProviderEnum")
            val providerEnum: String?
        )

        /**
         * The numeric fields are nullable Longs, so a JSON number such as 3 parses, while a value
         * with a fractional part does not fit. The key Kategorie is bound to the property
         * category.
         */
        @YellowMapJson
        data class BranchListElement(
            @SerializedName("BranchCode")
            val branchCode: String?,
            @SerializedName("BranchText")
            val branchText: String?,
            @SerializedName("SortNr")
            val sortNr: Long?,
            @SerializedName("Kategorie")
            val category: Long?,
            @SerializedName("NoOfBranchCodeChilds")
            val noOfBranchCodeChilds: Long?
        )

        /**
         * Opening hours arrive in two layouts at once: From/Until pairs for each whole day, and
         * separate Morning and Afternoon From/Until pairs for each day. All times are kept as the
         * raw strings sent, with no parsing here. Unlike the other fields, type and
         * openingHoursMask are declared non-null Strings, and they are read by comparing them with
         * the value of the nested enums.
         */
        @YellowMapJson
        data class MemoItem constructor(
            @SerializedName("Title")
            val title: String?,
            @SerializedName("Text")
            val text: String?,
            @SerializedName("Type")
            val type: String,
            @SerializedName("OpeningHoursMask")
            val openingHoursMask: String,
            @SerializedName("BlockNo")
            val blockNumber: String?,
            @SerializedName("OpeningHoursMondayFrom")
            val openingHoursMondayFrom: String?,
            @SerializedName("OpeningHoursMondayUntil")
            val openingHoursMondayUntil: String?,
            @SerializedName("OpeningHoursTuesdayFrom")
            val openingHoursTuesdayFrom: String?,
            @SerializedName("OpeningHoursTuesdayUntil")
            val openingHoursTuesdayUntil: String?,
            @SerializedName("OpeningHoursWednesdayFrom")
            val openingHoursWednesdayFrom: String?,
            @SerializedName("OpeningHoursWednesdayUntil")
            val openingHoursWednesdayUntil: String?,
            @SerializedName("OpeningHoursThursdayFrom")
            val openingHoursThursdayFrom: String?,
            @SerializedName("OpeningHoursThursdayUntil")
            val openingHoursThursdayUntil: String?,
            @SerializedName("OpeningHoursFridayFrom")
            val openingHoursFridayFrom: String?,
            @SerializedName("OpeningHoursFridayUntil")
            val openingHoursFridayUntil: String?,
            @SerializedName("OpeningHoursSaturdayFrom")
            val openingHoursSaturdayFrom: String?,
            @SerializedName("OpeningHoursSaturdayUntil")
            val openingHoursSaturdayUntil: String?,
            @SerializedName("OpeningHoursSundayFrom")
            val openingHoursSundayFrom: String?,
            @SerializedName("OpeningHoursSundayUntil")
            val openingHoursSundayUntil: String?,
            @SerializedName("OpeningHoursMondayMorningFrom")
            val openingHoursMondayMorningFrom: String?,
            @SerializedName("OpeningHoursMondayMorningUntil")
            val openingHoursMondayMorningUntil: String?,
            @SerializedName("OpeningHoursMondayAfternoonFrom")
            val openingHoursMondayAfternoonFrom: String?,
            @SerializedName("OpeningHoursMondayAfternoonUntil")
            val openingHoursMondayAfternoonUntil: String?,
            @SerializedName("OpeningHoursTuesdayMorningFrom")
            val openingHoursTuesdayMorningFrom: String?,
            @SerializedName("OpeningHoursTuesdayMorningUntil")
            val openingHoursTuesdayMorningUntil: String?,
            @SerializedName("OpeningHoursTuesdayAfternoonFrom")
            val openingHoursTuesdayAfternoonFrom: String?,
            @SerializedName("OpeningHoursTuesdayAfternoonUntil")
            val openingHoursTuesdayAfternoonUntil: String?,
            @SerializedName("OpeningHoursWednesdayMorningFrom")
            val openingHoursWednesdayMorningFrom: String?,
            @SerializedName("OpeningHoursWednesdayMorningUntil")
            val openingHoursWednesdayMorningUntil: String?,
            @SerializedName("OpeningHoursWednesdayAfternoonFrom")
            val openingHoursWednesdayAfternoonFrom: String?,
            @SerializedName("OpeningHoursWednesdayAfternoonUntil")
            val openingHoursWednesdayAfternoonUntil: String?,
            @SerializedName("OpeningHoursThursdayMorningFrom")
            val openingHoursThursdayMorningFrom: String?,
            @SerializedName("OpeningHoursThursdayMorningUntil")
            val openingHoursThursdayMorningUntil: String?,
            @SerializedName("OpeningHoursThursdayAfternoonFrom")
            val openingHoursThursdayAfternoonFrom: String?,
            @SerializedName("OpeningHoursThursdayAfternoonUntil")
            val openingHoursThursdayAfternoonUntil: String?,
            @SerializedName("OpeningHoursFridayMorningFrom")
            val openingHoursFridayMorningFrom: String?,
            @SerializedName("OpeningHoursFridayMorningUntil")
            val openingHoursFridayMorningUntil: String?,
            @SerializedName("OpeningHoursFridayAfternoonFrom")
            val openingHoursFridayAfternoonFrom: String?,
            @SerializedName("OpeningHoursFridayAfternoonUntil")
            val openingHoursFridayAfternoonUntil: String?,
            @SerializedName("OpeningHoursSaturdayMorningFrom")
            val openingHoursSaturdayMorningFrom: String?,
            @SerializedName("OpeningHoursSaturdayMorningUntil")
            val openingHoursSaturdayMorningUntil: String?,
            @SerializedName("OpeningHoursSaturdayAfternoonFrom")
            val openingHoursSaturdayAfternoonFrom: String?,
            @SerializedName("OpeningHoursSaturdayAfternoonUntil")
            val openingHoursSaturdayAfternoonUntil: String?,
            @SerializedName("OpeningHoursSundayMorningFrom")
            val openingHoursSundayMorningFrom: String?,
            @SerializedName("OpeningHoursSundayMorningUntil")
            val openingHoursSundayMorningUntil: String?,
            @SerializedName("OpeningHoursSundayAfternoonFrom")
            val openingHoursSundayAfternoonFrom: String?,
            @SerializedName("OpeningHoursSundayAfternoonUntil")
            val openingHoursSundayAfternoonUntil: String?
        ) {
            // The enum constant name differs from the wire string. Type.valueOf("OPENING_HOURS")
            // throws because the constant is named OpeningHours, so a memo is matched with type ==
            // Type.OpeningHours.value. A type string not listed here still parses, because the
            // field is a plain String.
            enum class Type(val value: String) {
                OpeningHours("OPENING_HOURS"),
                Custom4("CUSTOM_4")
            }

            // Holds the accepted wire strings for openingHoursMask, following the same pattern as
            // Type: compare the raw field with value. For example, "MASK_2" equals Mask2.value,
            // while valueOf("MASK_2") throws.
            enum class OpeningHoursMask(val value: String) {
                None("NONE"),
                Mask1("MASK_1"),
                Mask2("MASK_2"),
                Mask3("MASK_3"),
                Mask4("MASK_4")
            }
        }

        /**
         * The three date fields stay unparsed strings, so any date format the payload uses passes
         * through unchanged. The type and category fields are nullable Strings, checked against
         * the nested enums below.
         */
        @YellowMapJson
        data class ObjectListItem(
            @SerializedName("Type")
            val type: String?,
            @SerializedName("Country")
            val country: String?,
            @SerializedName("Language")
            val language: String?,
            @SerializedName("CreateDate")
            val createDate: String?,
            @SerializedName("DateFrom")
            val dateFrom: String?,
            @SerializedName("DateUntil")
            val dateUntil: String?,
            @SerializedName("Headline")
            val headline: String?,
            @SerializedName("SubHeadline")
            val subHeadline: String?,
            @SerializedName("Description")
            val description: String?,
            @SerializedName("LongText")
            val longText: String?,
            @SerializedName("Category")
            val category: String?,
            @SerializedName("PartnerCategoriesID")
            val partnerCategoriesId: String?
        )
        {
            /**
             * FREETEXT maps to the constant FreeText and CUSTOM to Custom. As with the memo types,
             * match on value, because the constant names differ from the wire strings in case.
             */
            enum class Type(val value: String) {
                FreeText("FREETEXT"),
                Custom("CUSTOM")
            }

            /**
             * These strings apply to ObjectListItem.category, which is a String, not to the Long
             * category of BranchListElement.
             */
            enum class Category(val value: String){
                AddonInfos("ADDON_INFOS"), Parking("PARKING")

            }
        }

        /**
         * Every part is a nullable string. The house number is kept apart from the street, and zip
         * stays text, so a leading zero survives: "01067" keeps its zero, whereas reading it as a
         * number would give 1067.
         */
        @YellowMapJson
        data class Address(
            @SerializedName("FirstName")
            val firstName: String?,
            @SerializedName("CompanyName")
            val companyName: String?,
            @SerializedName("CompanyNameAddon1")
            val companyNameAddon1: String?,
            @SerializedName("CompanyNameAddon2")
            val companyNameAddon2: String?,
            @SerializedName("Country")
            val country: String?,
            @SerializedName("Zip")
            val zip: String?,
            @SerializedName("City")
            val city: String?,
            @SerializedName("CityPart")
            val cityPart: String?,
            @SerializedName("Street")
            val street: String?,
            @SerializedName("HouseNo")
            val houseNumber: String?,
            @SerializedName("Postbox")
            val postbox: String?
        )

        /**
         * Contact values are taken as sent, with no format check on email, phone or URLs. Any of
         * them may be null.
         */
        @YellowMapJson
        data class Contact(
            @SerializedName("Email")
            val email: String?,
            @SerializedName("Phone")
            val phone: String?,
            @SerializedName("Mobile")
            val mobile: String?,
            @SerializedName("Fax")
            val fax: String?,
            @SerializedName("Url")
            val url: String?,
            @SerializedName("Url2")
            val url2: String?
        )

        /**
         * The non-null Double properties compile to primitive double fields. If XCoord is missing,
         * Gson leaves xCoord at 0.0 instead of null, while a missing Distance leaves distance
         * null.
         */
        @YellowMapJson
        data class Geo(
            @SerializedName("XCoord")
            val xCoord: Double,
            @SerializedName("YCoord")
            val yCoord: Double,
            @SerializedName("Distance")
            val distance: Double?
        )
    }

}
