# usage: check.py WORKTREE EXTRA_PATTERN...  compiles build list + extras (kotlinc then javac), prints errors
import os,sys,subprocess,re
WT=os.path.abspath(sys.argv[1]); extra=sys.argv[2:]
FP='/tmp/check-'+os.path.basename(WT); os.makedirs(FP,exist_ok=True)

lst=subprocess.run(['python3',os.path.join(os.path.dirname(os.path.abspath(__file__)),'buildlist.py'),'get',WT+'/pom.xml'],capture_output=True,text=True).stdout.split()
if not os.path.exists(FP+'/cp.txt'):
    subprocess.run(['mvn','-B','-q','-o','dependency:build-classpath','-Dmdep.outputFile='+FP+'/cp.txt','-Dmdep.includeScope=compile'],cwd=WT)
r=subprocess.run(['java',WT+'/buildtools/PrepareAndroid.java',WT,'/usr/share/android-framework-res/framework-res.apk',' '.join(lst+extra)],capture_output=True,text=True)
if r.returncode: print(r.stdout,r.stderr); sys.exit(1)
M2=os.path.expanduser('~/.m2/repository'); K=M2+'/org/jetbrains/'
cp=[p for p in open(FP+'/cp.txt').read().strip().split(':') if p.endswith('.jar')]+[WT+'/target/classes']
kc=':'.join([K+'kotlin/kotlin-compiler-embeddable/2.2.21/kotlin-compiler-embeddable-2.2.21.jar',K+'kotlin/kotlin-stdlib/2.2.21/kotlin-stdlib-2.2.21.jar',K+'kotlin/kotlin-script-runtime/2.2.21/kotlin-script-runtime-2.2.21.jar',K+'kotlin/kotlin-reflect/2.2.21/kotlin-reflect-2.2.21.jar',K+'kotlin/kotlin-daemon-embeddable/2.2.21/kotlin-daemon-embeddable-2.2.21.jar',K+'intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar',K+'annotations/13.0/annotations-13.0.jar',K+'kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar'])
pl=[K+'kotlin/kotlin-serialization-compiler-plugin-embeddable/2.2.21/kotlin-serialization-compiler-plugin-embeddable-2.2.21.jar',K+'kotlin/kotlin-parcelize-compiler/2.2.21/kotlin-parcelize-compiler-2.2.21.jar']
cp.append(K+'kotlin/kotlin-parcelize-runtime/2.2.21/kotlin-parcelize-runtime-2.2.21.jar')
src=WT+'/target/build-src'
r=subprocess.run(['java','-Xmx5g','-cp',kc,'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler','-d',FP+'/kout','-cp',':'.join(cp),'-jvm-target','17','-no-stdlib','-no-reflect','-nowarn','-Xjvm-default=all','-Xplugin='+pl[0],'-Xplugin='+pl[1],src],capture_output=True,text=True,cwd=src)
out=(r.stdout+r.stderr)
errs=[l for l in out.splitlines() if ': error:' in l]
print('\n'.join(errs) if errs else out[-3000:] if r.returncode else 'kotlinc OK')
if r.returncode==0:
    js=[os.path.join(d,f) for d,_,fs in os.walk(src) for f in fs if f.endswith('.java')]
    open(FP+'/jfiles','w').write('\n'.join(js))
    os.makedirs(FP+'/jout',exist_ok=True)
    r=subprocess.run(['javac','-proc:none','-nowarn','-Xmaxerrs','100000','--release','17','-d',FP+'/jout','-cp',':'.join(cp+[FP+'/kout']),'-encoding','UTF-8','@'+FP+'/jfiles'],capture_output=True,text=True)
    print('\n'.join(l.replace(src+'/','') for l in (r.stdout+r.stderr).splitlines() if ': error:' in l or l.startswith('  symbol')) or 'javac OK')
