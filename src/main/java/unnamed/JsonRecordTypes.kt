/*
 * Declares classes with no properties; the Serializable annotation gives each a generated
 * serializer that reads and writes an empty object.
 */
package unnamed

import kotlinx.serialization.Serializable

// Types that JsonSerializers lists but nothing else uses; their fields are unknown.
@Serializable
class SyncState

@Serializable
class DeviceDescriptor

@Serializable
class UsageSnapshot

@Serializable
class NodeCatalog

@Serializable
class KeyValueBlob
