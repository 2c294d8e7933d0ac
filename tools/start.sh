#!/bin/bash
# Builds the app, then runs it under Robolectric (host.ScreenHost) with the back end's stand-in (stubs/server)
# started in-process on 127.0.0.1. Commands on standard input: tap <id|text>, type <id> <text>, back, wait <ms>,
# scroll <id>, restart, locate <lat> <lng>, js <handler> <json> (a Cordova page: js <service>.<action> <json array>),
# pick <file>, cancel, screen, quit.
# With a link (bash tools/start.sh 'brilarex://open?treecode=...'), the launcher is started as a browser opens it.
set -e
cd "$(dirname "$0")/.."
mvn -q -B -DskipTests test-compile dependency:build-classpath -Dmdep.outputFile=target/test-cp.txt -Dmdep.includeScope=test >&2 < /dev/null
exec java -Xmx3g -Drobolectric.usePreinstrumentedJars=false ${1:+"-Dhost.link=$1"} \
  -cp "target/test-classes:target/classes:$(cat target/test-cp.txt)" org.junit.runner.JUnitCore host.ScreenHost
