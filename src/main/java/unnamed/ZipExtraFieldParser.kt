/*
 * Callback that gets each ZIP extra field's header id and data size and reads timestamps from
 * source into three shared refs. Kind 0 handles header 21589, the extended timestamp field, with
 * optional 4-byte values. Kind 1 handles NTFS tag 1, which holds three 8-byte values. Any other
 * header is left unread, and each call returns Unit.
 */
package unnamed

import java.io.IOException
import kotlin.jvm.internal.Ref

class ZipExtraFieldParser private constructor(
	val kind: Int,
	val source: ZipSource,
	val modifiedTime: Ref.ObjectRef<Any?>,
	val accessTime: Ref.ObjectRef<Any?>,
	val createTime: Ref.ObjectRef<Any?>
) : Callback3 {
	/**
	 * Passing source first selects kind 0, the extended timestamp reader.
	 */
	constructor(
		source: ZipSource,
		modifiedTime: Ref.ObjectRef<Any?>,
		accessTime: Ref.ObjectRef<Any?>,
		createTime: Ref.ObjectRef<Any?>
	) : this(
		0,
		source,
		modifiedTime,
		accessTime,
		createTime
	)

	/**
	 * Passing modifiedTime first selects kind 1, the NTFS reader. The two constructors differ only
	 * in argument order.
	 */
	constructor(
		modifiedTime: Ref.ObjectRef<Any?>,
		source: ZipSource,
		accessTime: Ref.ObjectRef<Any?>,
		createTime: Ref.ObjectRef<Any?>
	) : this(
		1,
		source,
		modifiedTime,
		accessTime,
		createTime
	)

	override fun invoke(p1: Any?, p2: Any?): Any {
		when (kind) {
			0 -> {
				val headerId = p1 as Int
				val dataSize = p2 as Long
				if (headerId == 21589) {
					// The field must hold at least the flags byte.
					if (dataSize < 1L) {
						throw IOException("bad zip: extended timestamp extra too short")
					}
					val flags = source.readByte().toInt()
					val hasModifiedTime = ((flags and 1) == 1)
					val hasAccessTime = ((flags and 2) == 2)
					val hasCreateTime = ((flags and 4) == 4)
					// Each set flag adds 4 bytes. For example, flags 3 (modified and access)
					// expect 1 + 4 + 4 = 9.
					val expectedSize =
						1L + (if (hasModifiedTime) 4 else 0) +
								(if (hasAccessTime) 4 else 0) +
								(if (hasCreateTime) 4 else 0)
					if (dataSize < expectedSize) {
						throw IOException("bad zip: extended timestamp extra too short")
					}
					if (hasModifiedTime) {
						modifiedTime.element = source.readIntLe()
					}
					if (hasAccessTime) {
						accessTime.element = source.readIntLe()
					}
					if (hasCreateTime) {
						createTime.element = source.readIntLe()
					}
				}
				return kotlin.Unit
			}

			else -> {
				val headerId = p1 as Int
				val dataSize = p2 as Long
				if (headerId == 1) {
					// A value already stored in modifiedTime means tag 1 was read before, so a
					// second one is rejected.
					if (modifiedTime.element != null) {
						throw IOException("bad zip: NTFS extra attribute tag 0x0001 repeated")
					}
					// Exactly 24 bytes are required: three little-endian 8-byte values for
					// modified, access and create time.
					if (dataSize != 24L) {
						throw IOException("bad zip: NTFS extra attribute tag 0x0001 size != 24")
					}
					modifiedTime.element = source.readLongLe()
					accessTime.element = source.readLongLe()
					createTime.element = source.readLongLe()
				}
				return kotlin.Unit
			}
		}
	}
}
