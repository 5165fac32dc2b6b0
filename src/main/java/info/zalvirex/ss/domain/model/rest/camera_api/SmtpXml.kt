/*
 * Describes the <smtp> element: server host and port, login, an ssl flag, sender and recipient,
 * each written as a text element.
 */
package info.zalvirex.ss.domain.model.rest.camera_api

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Port and ssl are text, so "25" and "0" are written as they stand. The class checks no value, so
 * the default host, credentials and addresses go out unchanged unless replaced.
 */
@Root(name = "smtp")
data class SmtpXml @JvmOverloads constructor(
    @field:Element(name = "host")
    var host: String = "smtp-server.example",

    @field:Element(name = "port")
    var port: String = "25",

    @field:Element(name = "username")
    var username: String = "USERNAME_PLACEHOLDER",

    @field:Element(name = "password")
    var password: String = "PASSWORD_PLACEHOLDER",

    @field:Element(name = "ssl")
    var ssl: String = "0",

    @field:Element(name = "sender")
    var sender: String = "sender@mailbox.example",

    @field:Element(name = "recipient")
    var recipient: String = "recipient@mailbox.example"
)
