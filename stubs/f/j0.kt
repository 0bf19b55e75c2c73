// Stands in for f.j0, an obfuscated library's name: it is the HTTP client's raw response body.
package f

typealias j0 = okhttp3.ResponseBody
