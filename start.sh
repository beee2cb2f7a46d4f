#!/bin/bash
# Builds the app and starts it as a user would: the stand-in server, then SplashActivity under
# Robolectric as its host, driven from this console (type "help").
set -e
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update && apt-get install -y aapt android-framework-res
fi
mvn -q -B -DskipTests test-compile dependency:build-classpath -Dmdep.includeScope=test \
  -Dmdep.outputFile=target/classpath.txt >&2
exec java -Drobolectric.usePreinstrumentedJars=false -Dandroid.log.level=none \
  -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" host.AppHost 2>target/app.log
