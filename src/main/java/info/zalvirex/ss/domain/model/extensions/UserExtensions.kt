/*
 * Converts users between data and Realm models, singly and as lists, and does the same for auth
 * tokens. The device mappers call the user list mappers for a device's users. Token conversion
 * copies the four token fields, and the Realm-to-data direction accepts a null receiver.
 */
package info.zalvirex.ss.domain.model.extensions

import info.zalvirex.ss.domain.model.data.Token
import info.zalvirex.ss.domain.model.data.User
import info.zalvirex.ss.domain.model.realm.TokenRealm
import info.zalvirex.ss.domain.model.realm.UserRealm

import io.realm.RealmList

fun User.map2realm(): UserRealm {
    val userRealm = UserRealm()

    userRealm.id = id
    userRealm.phone = phone
    userRealm.name = name
    userRealm.idAbon = idAbon
    userRealm.contractId = contractId
    userRealm.profileImage = profileImage
    userRealm.profileImagePreview = profileImagePreview
    userRealm.registrationDate = registrationDate
    userRealm.lastOnline = lastOnline
    userRealm.lastIp = lastIp
    userRealm.isCurrent = isCurrent
    userRealm.isHome = isHome
    userRealm.lastHomeUpdate = lastHomeUpdate
    userRealm.balance = balance

    return userRealm
}

fun UserRealm.map2data(): User {
    // Arguments are positional, so their order must match the User constructor, and adding or
    // reordering a field there means updating this call.
    return User(
        id,
        phone,
        name,
        idAbon,
        contractId,
        profileImage,
        profileImagePreview,
        registrationDate,
        lastOnline,
        lastIp,
        isCurrent,
        isHome,
        lastHomeUpdate,
        balance
    )
}

fun List<User>.map2RealmList(): RealmList<UserRealm> {
    val list = RealmList<UserRealm>()

    forEach {
        list.add(
            it.map2realm()
        )
    }

    return list
}

fun List<UserRealm>.map2DataList(): List<User> {
    val list = ArrayList<User>()

    forEach {
        list.add(
            it.map2data()
        )
    }

    return list
}

fun TokenRealm?.realmToken2Data(): Token? {
    // Because the receiver is nullable, this can be called on a missing stored token and yields
    // null instead of an empty Token.
    if (this == null) return null

    val token = Token()

    token.accessToken = accessToken
    token.tokenType = tokenType
    token.expiresIn = expiresIn
    token.refreshToken = refreshToken

    return token
}

fun Token.dataToken2Realm(): TokenRealm {
    val tokenRealm = TokenRealm()

    tokenRealm.accessToken = accessToken
    tokenRealm.tokenType = tokenType
    tokenRealm.expiresIn = expiresIn
    tokenRealm.refreshToken = refreshToken

    return tokenRealm
}
